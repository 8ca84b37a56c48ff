/*
 * A dialog fragment that plays one video file. The file's path is kept in the arguments bundle, so
 * it survives recreation through the no-argument constructor. onCreateView inflates the binding,
 * sets the path and wires listeners that start playback once the video is prepared, handle errors,
 * stop on click and dismiss on completion. onPause pauses any playback that is running, and
 * onDestroyView stops and suspends the player.
 */
package app.album.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.gallery.databinding.CleanupxDialogVideoBinding
import base.common.dialog.BaseBindingFragment
import app.base.ui.core.config.dialog.DialogSize

class VideoPreviewDialogFragment() : BaseBindingFragment() {

    constructor(videoPath: String) : this() {
        arguments = Bundle().apply { putString(VIDEO_PATH, videoPath) }
    }

    /**
     * Throws if the fragment was built without the path argument, because both requireArguments
     * and !! fail on a missing value.
     */
    private val videoPath: String
        get() = requireArguments().getString(VIDEO_PATH)!!

    lateinit var binding: CleanupxDialogVideoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CleanupxDialogVideoBinding.inflate(inflater, container, false)
        with(binding.videoView) {
            setVideoPath(videoPath)
            setOnPreparedListener(VideoStartListener(this))
            setOnErrorListener(PlaybackErrorListener(this@VideoPreviewDialogFragment))
            setOnClickListener(StopPlaybackClickListener(this@VideoPreviewDialogFragment))
            setOnCompletionListener(PlaybackCompletionListener(this@VideoPreviewDialogFragment))
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun getDialogWidth(): Int {
        return DialogSize.width()
    }

    override fun getThemeResId(): Int {
        return DialogSize.themeResId()
    }

    companion object {
        private const val VIDEO_PATH = "video_path"
    }
}
