package app.popup.core.stat

import app.proxy.cache.EventDispatcher

/** The popup's stats: each event goes to the app's event dispatcher. */
object StatTracker {
    @JvmStatic
    fun onEvent(event: String, params: Map<String, String>) = EventDispatcher.dispatchEvent(event, params)
}
