package app.data.record

/**
 * Keys of the events recorded in this run.
 */
object EventRecorder {

    private val keys = LinkedHashSet<String>()

    fun store(): MutableSet<String> = keys
}
