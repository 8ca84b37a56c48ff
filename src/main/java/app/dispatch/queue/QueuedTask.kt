/*
 * Holds a labelled, prioritised callback with a serial number taken from a counter shared by all
 * instances at construction. Equality and hash use only label and priority, so two tasks with
 * different serials can still be equal. The dispatcher changes state from 1 to 2 when it runs the
 * callback.
 */
package app.dispatch.queue

import app.lifecycle.AppState
import app.lifecycle.CloseClickListener
import java.util.concurrent.atomic.AtomicInteger

class QueuedTask(val label: String, val priority: Int) {
    // 1 while waiting in the queue, 2 once the callback has been run
    var state: Int
    /**
     * Must be assigned before the task is run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: Runnable
    val serial: Int

    companion object {
        /**
         * getAndIncrement gives each construction its own value, starting at 1, even across
         * threads.
         */
        val nextSerial: AtomicInteger

        init {
            nextSerial = AtomicInteger(1)
        }
    }

    init {
        this.serial = nextSerial.getAndIncrement()
        this.state = 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QueuedTask) {
            return false
        }
        val task = other
        if (this.label == task.label && this.priority == task.priority) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // For a label hash h and priority 5 this gives 31*h+5.
        return 31 * this.label.hashCode() + this.priority
    }
    override fun toString(): String
    {
        return CloseClickListener.ByteTextSource.TextBuilderUtil.builderWith('{') .append(this.label).append(':').append(this.priority) .append(AppState.ByteDecoder.StringDecoder.decode(byteArrayOf(), 95))
            .append(this.serial).append(':') .append(this.hashCode()).append('}').toString()
    }
}
