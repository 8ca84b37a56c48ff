/*
 * Keeps tasks in a priority queue and runs the callback of a task once it is waiting and no queued
 * task outranks it. enqueue adds a task and schedules the queue head. schedule either runs the
 * callback at once or, for a priority-1 task not marked immediate, posts a delayed message whose
 * handling schedules the same task again with immediate set. Scheduling a task that has already
 * run counts toward burstCount, which also controls when such a task is removed.
 */
package app.dispatch.queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.concurrent.executor.WeakCallbackHandler
import app.lifecycle.AppState
import app.lib.common.base.util.log.AppLog
import text.codec.TextDecoder
import java.util.PriorityQueue

object TaskDispatcher : Handler.Callback {
    val TAG: String

    val logger: AppLog.DebugLogger

    /**
     * With PriorityComparator, peek returns the highest-priority task. The order of equal
     * priorities is not fixed.
     */
    val queue: PriorityQueue<QueuedTask> by lazy {
        PriorityQueue<QueuedTask>(5, PriorityComparator)
    }

    /**
     * Bound to the main looper with this object as callback, so delayed messages come back to
     * handleMessage.
     */
    val handler: Handler by lazy {
        WeakCallbackHandler(this, Looper.getMainLooper())
    }

    /**
     * Counts consecutive schedule calls on tasks whose state is not 1. Scheduling a waiting task
     * resets it to 0.
     */
    var burstCount: Int = 0

    init {
        TAG = decodeInline(byteArrayOf(), 232)

        logger = AppLog.create(decodeInline(byteArrayOf(), 232))
    }

    // Reverses the chained XOR applied to inline string constants.
    private fun decodeInline(bytes: ByteArray, key: Int): String {
        // Walking downward combines each byte with its neighbour before that neighbour is itself
        // changed.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Only what 1 is acted on, but every message reports handled. obj must be a QueuedTask, or the
     * cast throws.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
            logger.log(decodeInline(byteArrayOf(), 254) + message.obj)
            val obj = message.obj

            schedule(obj as QueuedTask, true)
        }
        return true
    }

    fun enqueue(task: QueuedTask) {
        logger.log(decodeInline(byteArrayOf(), 72) + task)
        // The add is done under the dispatcher's lock. The head scheduled next may be a different
        // task from the one just added.
        synchronized(this) {
            queue.add(task)
        }
        val head = queue.peek()
        if (head != null) {
            schedule(head, false)
        }
    }

    fun schedule(task: QueuedTask, immediate: Boolean) {
        if (task.state != 1) {
            // Calls one to four raise the count to 4, and the fifth removes the task. removeTask
            // then schedules the new head. While that head has already run, it is removed in turn,
            // until a waiting task or an empty queue is reached.
            if (this.burstCount > 3) {
                logger.log(TextDecoder.decode(byteArrayOf(), 115))
                removeTask(task.serial)
            } else {
                this.burstCount = this.burstCount + 1
            }
            logger.log(decodeInline(byteArrayOf(), 184) + ' ' + task + TextDecoder.decode(byteArrayOf(), 152) + this.burstCount)
            return
        }
        this.burstCount = 0
        // Priority-1 tasks are posted with a short delay unless run immediately.
        val delay: Long = if (immediate || task.priority != 1) 0L else 150L

        logger.log(decodeInline(byteArrayOf(), 44) + ',' + task + decodeInline(byteArrayOf(), 70) + delay.toString())

        if (delay == 0L) {
            // A queued task with a higher priority goes first.
            val found = queue.any { it.priority > task.priority }
            if (found) {
                logger.log(decodeInline(byteArrayOf(), 44) + ' ' + task.label + ' ' + decodeInline(byteArrayOf(), 117))
                return
            }
            val state = task.state
            logger.log(AppState.ByteDecoder.StringDecoder.decode(byteArrayOf(), 171) + state + TextDecoder.decode(byteArrayOf(), 176) + task)
            if (task.state == 1) {
                logger.log(task.toString() + AppState.ByteDecoder.StringDecoder.decode(byteArrayOf(), 153))
                // The state is marked before running, so the callback scheduling the same task
                // again takes the already-run branch.
                task.state = 2
                val callback = task.callback
                callback.run()
                return
            }
            return
        }

        val message = handler.obtainMessage(1)
        message.obj = task
        handler.sendMessageDelayed(message, delay)
    }

    /**
     * Removes at most the first task with this serial. It schedules the head even when nothing
     * matched.
     */
    fun removeTask(i: Int) {
        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.serial != i) {
                continue
            }
            logger.log(decodeInline(byteArrayOf(), 152) + task)
            iterator.remove()
            break
        }
        logger.log(decodeInline(byteArrayOf(), 10) + ' ' + i)
        val head = queue.peek()
        if (head != null) {
            schedule(head, false)
        }
    }
}
