package app.storage5

import app.proxy.cache.EventDispatcher

/**
 * 事件上报：把事件（及其取值）交给 [EventDispatcher]。
 */
class EventReporter {

    fun logEvent(event: String) = EventDispatcher.dispatch(event)

    fun logError(event: String) = EventDispatcher.logError(event)

    fun logEventWithValue(event: String, value: String) =
        EventDispatcher.dispatchEvent(event, mapOf(event to value))

    fun logActionWithValue(action: String, value: String) =
        EventDispatcher.dispatchEvent(action, mapOf(action to value))

    companion object {
        val instance: EventReporter by lazy { EventReporter() }

        /** The task trigger event (the one-key landing's button on scene 19). */
        fun reportTaskTrigger() = instance.logEvent("task_trigger")
    }
}
