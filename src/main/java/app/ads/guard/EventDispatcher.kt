package app.ads.guard

import java.util.concurrent.ConcurrentHashMap

/** The ad handlers by their mode name; the popup scenes look a handler up here. */
class EventDispatcher private constructor() {

    val handlers: MutableMap<String, Any> = ConcurrentHashMap()

    fun findHandler(name: String): Any? = handlers[name]

    companion object {
        private val instance = EventDispatcher()

        @JvmStatic
        fun getInstance(): EventDispatcher = instance
    }
}
