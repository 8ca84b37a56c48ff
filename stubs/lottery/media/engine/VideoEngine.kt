// Stand-in for the bundled video player engine (see PlaybackEngine.kt): the player the app builds.
// No renderer is rebuilt: the video isn't decoded or drawn, and there is no audio output to focus.
package lottery.media.engine

import android.content.Context
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet
import lottery.media.engine.analytics.AnalyticsCollector
import lottery.media.engine.audio.AudioFocusManager
import lottery.media.engine.audio.AudioListener
import lottery.media.engine.audio.SoundAttributes
import lottery.media.engine.audio.StreamVolumeManager
import lottery.media.engine.video.MediaBinding

class VideoEngine(builder: Builder) : PlaybackEngine {
    class Builder(val context: Context) {
        var built = false
    }

    private val applicationLooper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
    val core = EngineCore(applicationLooper)
    val analyticsCollector = AnalyticsCollector()
    val streamVolumeManager = StreamVolumeManager()
    val audioFocusManager = AudioFocusManager()
    val audioListeners = CopyOnWriteArraySet<AudioListener>()
    val videoListeners = CopyOnWriteArraySet<MediaBinding>()
    var audioAttributes: SoundAttributes? = null
    var released = false
        private set

    val playbackState: Int get() = core.playbackInfo.playbackState

    fun addListener(listener: PlaybackEngine.Listener) {
        core.listeners.add(listener)
    }

    fun addVideoListener(listener: MediaBinding) {
        videoListeners.add(listener)
    }

    fun verifyApplicationThread() {
        check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
    }

    /** A message to the renderers of [trackType]; no renderer runs here, so none takes it. */
    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {
    }

    fun getPlayWhenReady(): Boolean = core.playWhenReady

    fun updatePlayWhenReady(playWhenReady: Boolean, playerCommand: Int, reason: Int) {
        core.setPlayWhenReady(playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_DO_NOT_PLAY, reason)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        verifyApplicationThread()
        val command = audioFocusManager.updateAudioFocus(playWhenReady, playbackState)
        updatePlayWhenReady(playWhenReady, command, getPlayWhenReadyChangeReason(playWhenReady, command))
    }

    fun prepare() {
        verifyApplicationThread()
        core.prepare()
    }

    fun release() {
        if (released) return
        released = true
        core.release()
    }

    companion object {
        fun getPlayWhenReadyChangeReason(playWhenReady: Boolean, playerCommand: Int): Int =
            if (playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_PLAY_WHEN_READY) 2 else 1
    }
}
