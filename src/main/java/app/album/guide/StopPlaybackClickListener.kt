package app.album.guide

import android.view.View

class StopPlaybackClickListener(val dialog: VideoPreviewDialogFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.requireBinding().videoView.stopPlayback()
        dialog.requireBinding().videoView.suspend()
        dialog.dismiss()
    }
}
