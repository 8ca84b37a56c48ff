/*
 * When invoked, logs a search event tagged by the video fragment's sort mode, then posts 1 to the
 * view model's mode events.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.common.text.codec.TextDecoder
import app.strings.StringDecoder
import com.vellafen.module.mediaClean.VideoCleanFragment
import kotlin.jvm.internal.Lambda

class VideoCleanLambda(
    @JvmField val fragment: VideoCleanFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val tab = VideoCleanFragment.requireViewModel(fragment).sortMode
        val eventName = StringDecoder.decode(byteArrayOf(), 164)
        // Modes 2 and 4 map to their own tags, and any other mode falls back to a shared default.
        val tabEvent = when (tab) {
            2 -> StringDecoder.decode(byteArrayOf(), 197)
            4 -> TextDecoder.decode(byteArrayOf(), 196)
            else -> TextDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logSearch(eventName, tabEvent)
        VideoCleanFragment.requireViewModel(fragment).modeEvents.postValue(1)
    }
}
