package lottery.stats

/** Records the player's events under their keys, with the run's other recorded events. */
class EventRecorder private constructor() {

    fun record(key: String) {
        app.data.record.EventRecorder.store().add(key)
    }

    companion object {
        private val recorder by lazy { EventRecorder() }

        @JvmStatic
        fun getInstance(): EventRecorder = recorder
    }
}
