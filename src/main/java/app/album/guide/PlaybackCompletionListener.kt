/*
 * When the video finishes, suspends the preview's VideoView to free its player and closes the
 * preview dialog.
 */
package app.album.guide

import android.media.MediaPlayer

class PlaybackCompletionListener(
    private val fragment: VideoPreviewDialogFragment
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        with(fragment) {
            binding.videoView.suspend()
            dismiss()
        }
    }
}
