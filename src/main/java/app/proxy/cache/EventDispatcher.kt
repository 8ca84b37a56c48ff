package app.proxy.cache

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends the app's analytics events to the sinks that are registered (none by default; events are logged).
 */
object EventDispatcher {
    fun interface EventSink {
        fun onEvent(event: String, params: Map<String, Any?>)
    }

    @JvmField
    val sinks = CopyOnWriteArrayList<EventSink>()

    /** Values kept with the events (user properties). */
    @JvmField
    val properties = ConcurrentHashMap<String, Any>()

    @JvmStatic
    val instance: EventDispatcher
        get() = this

    fun dispatchEvent(event: String, params: Map<String, Any?>) {
        Log.d("EventDispatcher", "$event $params")
        for (sink in sinks) {
            sink.onEvent(event, params)
        }
    }

    fun logEvent(event: String, params: Map<String, Any?>) = dispatchEvent(event, params)

    fun dispatch(event: String) = dispatchEvent(event, emptyMap())

    /** Sends an event without parameters. */
    fun logError(event: String) = dispatchEvent(event, emptyMap())

    fun putLong(key: String, value: Long) {
        properties[key] = value
    }

    fun isReadyToStart(): Boolean = AppProxy.isReadyToStart()
}
