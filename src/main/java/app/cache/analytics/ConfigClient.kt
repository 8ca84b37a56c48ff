package app.cache.analytics

import app.proxy.cache.EventDispatcher

/** The analytics client of the news feed. */
object ConfigClient {

    class Tracker {
        fun logEvent(event: String) {
            EventDispatcher.dispatch(event)
        }
    }

    private val tracker = Tracker()

    fun tracker(): Tracker = tracker
}
