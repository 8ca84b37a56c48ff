package live.wallpaper.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.action.ActionHandler
import com.app.main.common.SavePathUtil
import java.io.File

/**
 * The live wallpaper: plays the downloaded video ([SavePathUtil.getVideoPath]) on the home screen, silent and looping,
 * and tells [callback] once it is shown.
 */
class VideoWallpaperService : WallpaperService() {

    companion object {
        @JvmStatic
        var callback: ActionHandler.Callback? = null
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val file = File(SavePathUtil.getVideoPath())
            if (file.exists()) {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(file.absolutePath)
                    isLooping = true
                    setVolume(0f, 0f)
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            }
            callback?.onAction()
            callback = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            if (visible) p.start() else p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
