package app.media.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media2.player.MediaPlayer

/** A surface that shows the video of the MediaPlayer it is given. */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    private var player: MediaPlayer? = null

    init {
        holder.addCallback(this)
    }

    fun setPlayer(player: MediaPlayer) {
        this.player = player
        if (holder.surface?.isValid == true) {
            player.setSurface(holder.surface)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.setSurface(null)
    }
}
