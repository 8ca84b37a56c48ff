package lib.core.res.media.audio.player

import android.app.Service
import android.media.MediaPlayer

/** Starts the background music once the player is ready. */
class PlaybackPreparedListener(private val service: Service) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
