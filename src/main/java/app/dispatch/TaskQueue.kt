package app.dispatch

/** Runs the blocks handed to it in order; busy while it is draining. */
class TaskQueue {

    private val pending = ArrayDeque<Runnable>()
    private var busy = false

    fun isBusy(): Boolean = busy

    fun enqueue(block: Runnable) {
        pending.addLast(block)
        if (busy) {
            return
        }
        busy = true
        try {
            while (true) {
                val next = pending.removeFirstOrNull() ?: break
                next.run()
            }
        } finally {
            busy = false
        }
    }
}
