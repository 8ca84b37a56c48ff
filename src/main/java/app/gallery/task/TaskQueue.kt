package app.gallery.task

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class TaskQueue {

    private var pendingTasks: Queue<Task>? = LinkedBlockingDeque()
    private var idle = true


    fun enqueue(task: Task){
        // Only the first caller drains the queue; later tasks are picked up by that loop
        if (pendingTasks?.isEmpty() == true &&  idle) {
            pendingTasks?.offer(task)
            idle = false
            while (true) {
                val next = pendingTasks?.poll() ?: break
                next.execute()
            }
            // now idle
            idle = true
        } else {
            pendingTasks?.offer(task)
        }

    }

    companion object
}
