// Stand-in for the bundled video player engine's utilities (see ../PlaybackEngine.kt).
package lottery.media.engine.util

import android.media.AudioManager

object EngineUtil {
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** The audio stream that an audio usage plays on. */
    fun streamTypeForUsage(usage: Int): Int = when (usage) {
        2, 3 -> AudioManager.STREAM_VOICE_CALL
        4 -> AudioManager.STREAM_ALARM
        5, 7, 8, 9, 10 -> AudioManager.STREAM_NOTIFICATION
        6 -> AudioManager.STREAM_RING
        13 -> AudioManager.STREAM_SYSTEM
        else -> AudioManager.STREAM_MUSIC
    }
}
