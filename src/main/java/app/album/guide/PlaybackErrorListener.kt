/*
 * Closes the preview dialog on any playback error. Returning false reports the error as unhandled.
 */
package app.album.guide

import android.media.MediaPlayer

class PlaybackErrorListener(val dialog: VideoPreviewDialogFragment) : MediaPlayer.OnErrorListener {
    override fun onError(
        mp: MediaPlayer?,
        what: Int,
        extra: Int

    ): Boolean {
        dialog.dismiss()
        return false
    }
}
