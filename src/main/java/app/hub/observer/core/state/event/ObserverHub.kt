package app.hub.observer.core.state.event

/**
 * Which levels of debug output are on: a level is on when it is at most [enabledLevel]. Off (0) unless set.
 */
object ObserverHub {
    @JvmStatic
    var enabledLevel: Int = 0

    @JvmStatic
    fun isEnabled(level: Int): Boolean = level <= enabledLevel
}
