/*
 * Starts playback as soon as the VideoView reports that its media is prepared.
 */
package app.album.guide

import android.media.MediaPlayer
import android.widget.VideoView

class VideoStartListener(
    private val videoView: VideoView
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }
}
