package app.ad.splash.flow

import app.boot.task.LogFactory
import app.functional.ValueConsumer
import kotlinx.coroutines.delay

internal class PrefetchLoop(
    private val owner: PageLoader,
    private val onComplete: ValueConsumer<Boolean>
) {
    suspend fun run() {
        val items = owner.config.itemGroup()?.items
        if (items.isNullOrEmpty()) {
            delay(2000L)
            onComplete.accept(true)
            return
        }
        val startedAt = System.currentTimeMillis()
        owner.pageState.setItems(items)
        items.forEachIndexed { index, item ->
            item.state = 2
            owner.progress.publish(index)
            item.block()
            item.state = 3
            if (index < items.size - 1) owner.progress.publish(index)
        }
        // Wait out whatever is left of the 8 second minimum before completing.
        val remaining = 8000L - (System.currentTimeMillis() - startedAt)
        if (remaining >= 0L) {
            LogFactory.instance.debugLogger().write("${PageLoader.logPrefix} ${"QRsk~".dec()}")
            owner.awaitReady(remaining)
            LogFactory.instance.debugLogger().write("${PageLoader.logPrefix} ${"ZvsKt".dec()}")
        }
        onComplete.accept(true)
    }
}
