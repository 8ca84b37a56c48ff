/*
 * Stops the video and releases its playback resources through suspend before dismissing the
 * preview dialog.
 */
package app.album.guide

import android.view.View

class StopPlaybackClickListener(val dialog: VideoPreviewDialogFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.videoView.stopPlayback()
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
