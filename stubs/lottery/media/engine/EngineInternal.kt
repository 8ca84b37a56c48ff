// Stand-in for the bundled video player engine (see PlaybackEngine.kt): the playback thread. It keeps
// the playlist it is handed and, when prepared, loads the start of the current source: ready when data
// comes, idle (the engine's error state) when the source can't be read.
package lottery.media.engine

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

class EngineInternal(private val core: EngineCore) : Handler.Callback {
    class SourceListUpdate(
        val holders: List<SourceList.Holder>,
        val shuffleOrder: ShuffleOrder,
        val windowIndex: Int,
        val positionUs: Long,
        val extra: Any?
    )

    private val thread = HandlerThread("engine-playback").apply { start() }
    val handler = Handler(thread.looper, this)
    private var holders: List<SourceList.Holder> = emptyList()

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_SET_MEDIA_SOURCES -> holders = (msg.obj as SourceListUpdate).holders
            MSG_PREPARE -> {
                val holder = holders.getOrNull(msg.arg1)
                if (holder == null) {
                    core.onInternalState(PlaybackEngine.STATE_ENDED)
                } else {
                    val loaded = try {
                        holder.maskingSource.source.load() > 0
                    } catch (e: java.io.IOException) {
                        false
                    }
                    core.onInternalState(if (loaded) PlaybackEngine.STATE_READY else PlaybackEngine.STATE_IDLE)
                }
            }
            else -> return false
        }
        return true
    }

    fun release() {
        thread.quitSafely()
    }

    companion object {
        const val MSG_PREPARE = 0
        const val MSG_SET_MEDIA_SOURCES = 17
    }
}
