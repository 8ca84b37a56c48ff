package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * A dispatcher that hands blocks to a [TaskQueue], posting them through the immediate main
 * dispatcher first whenever that one needs a dispatch or the queue reports busy.
 */
class QueuedDispatcher : CoroutineDispatcher() {

    @JvmField
    val queue = TaskQueue()

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return if (Dispatchers.Main.immediate.isDispatchNeeded(context)) {
            true
        } else {
            queue.isBusy()
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Dispatchers.Main.immediate.let {
            if (it.isDispatchNeeded(context) || queue.isBusy()) {
                it.dispatch(context, QueuedRunnable(queue, context, block))
            } else {
                queue.enqueue(block)
            }
        }
    }
}
