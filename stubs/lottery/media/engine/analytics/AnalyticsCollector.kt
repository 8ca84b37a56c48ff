// Stand-in for the bundled video player engine's analytics (see ../PlaybackEngine.kt): events are
// queued with the time they happened and handed to the analytics listeners that were added.
package lottery.media.engine.analytics

import android.os.SystemClock
import android.util.SparseArray
import java.util.concurrent.CopyOnWriteArraySet
import lottery.media.engine.audio.SoundAttributes

class EventTime(val realtimeMs: Long)

class AttributesChangedEvent(val eventTime: EventTime, val attributes: SoundAttributes)

class ListenerQueue {
    val listeners = CopyOnWriteArraySet<(Int, Any) -> Unit>()
    private val queued = ArrayList<Pair<Int, Any>>()

    fun queueEvent(eventFlag: Int, event: Any) {
        queued.add(eventFlag to event)
    }

    fun flushEvents() {
        val events = ArrayList(queued)
        queued.clear()
        for ((flag, event) in events) for (listener in listeners) listener(flag, event)
    }
}

class AnalyticsCollector {
    val eventTimes = SparseArray<EventTime>()
    val listenerQueue = ListenerQueue()

    fun readingEventTime() = EventTime(SystemClock.elapsedRealtime())
}
