package app.proxy

import app.proxy.cache.EventDispatcher

/**
 * Sends an analytics event by name.
 */
object EventLog {
    fun logError(event: String) = EventDispatcher.logError(event)
}
