package app.event.bus.core.internal.hub

import java.util.concurrent.CopyOnWriteArrayList

/** Hands an event, with the object that sends it, to the observers that are registered. */
object ObserverHub {
    fun interface EventObserver {
        fun onEvent(source: Any, event: String)
    }

    @JvmField
    val observers = CopyOnWriteArrayList<EventObserver>()

    @JvmStatic
    fun post(source: Any, event: String) {
        for (observer in observers) {
            observer.onEvent(source, event)
        }
    }
}
