// Stand-in for the video player engine that the app bundles under lottery.media.engine (a renamed
// media-player library, not served on Maven Central). It keeps the playlist and the player's state,
// loads the start of each source to tell whether it can play, and renders nothing.
package lottery.media.engine

/** The engine's player role: its state listener. States: 1 idle, 2 buffering, 3 ready, 4 ended. */
interface PlaybackEngine {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}

        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4

        /** No time set. */
        const val TIME_UNSET = -9223372036854775807L
    }
}

object TimeUtil {
    fun millisToMicros(timeMs: Long): Long =
        if (timeMs == PlaybackEngine.TIME_UNSET || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}

/** A playlist entry: where its media is and the tag it carries. */
class MediaEntry {
    class Properties(
        val uri: android.net.Uri,
        val mimeType: String?,
        val drmConfiguration: Any?,
        val adTagUri: Any?,
        val streamKeys: List<Any>,
        val customCacheKey: String?,
        val subtitles: List<Any>,
        val adsConfiguration: Any?,
        val tag: Any?
    )
}
