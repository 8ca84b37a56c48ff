package app.dispatch.queue

// Orders tasks so that the highest priority comes first.
object PriorityComparator : Comparator<QueuedTask> {

    override fun compare(first: QueuedTask, second: QueuedTask): Int {
        return second.priority - first.priority
    }
}
