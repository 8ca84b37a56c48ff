// Stand-in for the bundled video player engine's player view (see ../PlaybackEngine.kt): a frame with
// an overlay on top; nothing is drawn into it, as no renderer runs here.
package lottery.media.engine.ui

import android.content.Context
import android.widget.FrameLayout
import lottery.media.engine.VideoEngine

class PlayerSurfaceView(context: Context) : FrameLayout(context) {
    private var engine: VideoEngine? = null
    private var controllerUsed = true
    private var resize = 0
    var overlayFrameLayout: FrameLayout? = FrameLayout(context).also { addView(it) }
        private set

    fun setPlayer(player: VideoEngine?) {
        engine = player
    }

    fun setUseController(useController: Boolean) {
        controllerUsed = useController
    }

    fun setResizeMode(resizeMode: Int) {
        resize = resizeMode
    }

    fun onResume() {
        keepScreenOn = true
    }

    fun onPause() {
        keepScreenOn = false
    }
}
