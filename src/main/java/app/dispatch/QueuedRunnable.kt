package app.dispatch

import kotlin.coroutines.CoroutineContext

/** Posted through the main dispatcher; hands its block on to the queue when it runs. */
class QueuedRunnable(
    private val queue: TaskQueue,
    private val context: CoroutineContext,
    private val block: Runnable
) : Runnable {
    override fun run() {
        queue.enqueue(block)
    }
}
