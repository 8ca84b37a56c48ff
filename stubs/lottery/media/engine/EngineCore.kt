// Stand-in for the bundled video player engine (see PlaybackEngine.kt): the player's state on the
// application thread; the playlist is handed to [EngineInternal], which reports back what it loaded.
package lottery.media.engine

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

class EngineCore(looper: Looper) {
    class HolderSnapshot(val uid: Any, val timeline: SourceList.PlaceholderTimeline)

    data class PlaybackInfo(
        val timeline: SourceListTimeline?,
        val playbackState: Int,
        val windowIndex: Int,
        val positionUs: Long
    ) {
        fun withPlaybackState(state: Int) = copy(playbackState = state)
    }

    val listeners = CopyOnWriteArraySet<PlaybackEngine.Listener>()
    val mediaSourceHolders = ArrayList<HolderSnapshot>()
    var pendingOperationAcks = 0
    var shuffleOrder = ShuffleOrder(0)
    val useLazyPreparation = true
    var shuffleModeEnabled = false
    private var repeat = 0
    var playWhenReady = false
        private set
    var playbackInfo = PlaybackInfo(null, PlaybackEngine.STATE_IDLE, 0, 0L)
        private set

    private val appHandler = Handler(looper)
    val internalPlayer = EngineInternal(this)

    val currentPosition: Long get() = playbackInfo.positionUs / 1000

    fun resolveCurrentWindowIndex(): Int = playbackInfo.windowIndex

    fun removeMediaSourceHolders(fromIndex: Int, toIndexExclusive: Int) {
        for (i in toIndexExclusive - 1 downTo fromIndex) mediaSourceHolders.removeAt(i)
        shuffleOrder = ShuffleOrder(mediaSourceHolders.size)
    }

    fun periodPositionOrMaskWindowPosition(timeline: SourceListTimeline, windowIndex: Int, windowPositionMs: Long): Pair<Int, Long>? =
        if (timeline.isEmpty() || windowIndex < 0) null
        else Pair(windowIndex, if (windowPositionMs == PlaybackEngine.TIME_UNSET) 0L else windowPositionMs)

    fun maskTimelineAndPosition(info: PlaybackInfo, timeline: SourceListTimeline, position: Pair<Int, Long>?): PlaybackInfo =
        info.copy(timeline = timeline, windowIndex = position?.first ?: 0, positionUs = TimeUtil.millisToMicros(position?.second ?: 0L))

    fun updatePlaybackInfo(
        info: PlaybackInfo,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        timelineChangeReason: Int,
        mediaItemTransitionReason: Int,
        seekProcessed: Boolean
    ) {
        val previous = playbackInfo
        playbackInfo = info
        if (previous.playbackState != info.playbackState) {
            for (listener in listeners) listener.onPlaybackStateChanged(info.playbackState)
        }
    }

    fun setRepeatMode(mode: Int) {
        repeat = mode
    }

    fun setPlayWhenReady(playWhenReady: Boolean, reason: Int) {
        if (this.playWhenReady == playWhenReady) return
        this.playWhenReady = playWhenReady
        for (listener in listeners) listener.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    fun prepare() {
        if (playbackInfo.playbackState != PlaybackEngine.STATE_IDLE) return
        val empty = playbackInfo.timeline?.isEmpty() ?: true
        updatePlaybackInfo(playbackInfo.withPlaybackState(if (empty) PlaybackEngine.STATE_ENDED else PlaybackEngine.STATE_BUFFERING), false, 4, 1, 0, false)
        if (!empty) internalPlayer.handler.obtainMessage(EngineInternal.MSG_PREPARE, playbackInfo.windowIndex, 0).sendToTarget()
    }

    /** Called by [EngineInternal] on its thread: the state its loading reached. */
    fun onInternalState(state: Int) {
        appHandler.post {
            if (playbackInfo.playbackState != PlaybackEngine.STATE_IDLE || state == PlaybackEngine.STATE_IDLE) {
                updatePlaybackInfo(playbackInfo.withPlaybackState(state), false, 4, 1, 0, false)
            }
        }
    }

    fun release() {
        internalPlayer.release()
        listeners.clear()
    }
}
