/*
 * Runs the binder's items in order, publishing the list and each index to the owner, then waits
 * out the rest of an 8 second minimum via awaitReady before reporting true to onComplete.
 */
package app.ad.splash.flow

import app.boot.task.LogFactory
import app.functional.ValueConsumer
import kotlinx.coroutines.delay

internal class PrefetchLoop(
    private val owner: AuthViewModel,
    private val onComplete: ValueConsumer<Boolean>
) {
    suspend fun run() {
        val items = owner.config.binder?.items
        // A null or empty list skips publishing and reports after a fixed 2 second pause.
        if (items.isNullOrEmpty()) {
            delay(2000L)
            onComplete.accept(true)
            return
        }
        val startedAt = System.currentTimeMillis()
        owner.messages.value = items
        items.forEachIndexed { index, item ->
            item.state = 2
            owner.counter.value = index
            item.block()
            item.state = 3
            if (index < items.size - 1) owner.counter.value = index
        }
        // Wait out whatever is left of the 8 second minimum before completing.
        val remaining = 8000L - (System.currentTimeMillis() - startedAt)
        // For example, items taking 3000 ms leave 5000 ms to await, while anything over 8000 ms
        // skips the wait entirely.
        if (remaining >= 0L) {
            LogFactory.logger().log("${AuthViewModel.logPrefix} ${"QRsk~".dec()}")
            owner.awaitReady(remaining)
            LogFactory.logger().log("${AuthViewModel.logPrefix} ${"ZvsKt".dec()}")
        }
        onComplete.accept(true)
    }
}
