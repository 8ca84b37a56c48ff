package app.playback

import androidx.media2.player.MediaPlayer

/** Starts the player once it is prepared. */
class PreparedCallback(private val player: MediaPlayer) : Runnable {
    override fun run() {
        player.play()
    }
}
