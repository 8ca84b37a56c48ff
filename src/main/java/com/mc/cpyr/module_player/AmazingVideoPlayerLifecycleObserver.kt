/*
 * Drives a VideoPlayerController from a lifecycle: resume resumes the view and plays, pause pauses
 * both, and destroy clears overlays, releases the player and reports completion; other events do
 * nothing.
 */
package com.mc.cpyr.module_player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import lottery.state.PlayStateWrapper
import lottery.state.VideoPlayerController

class AmazingVideoPlayerLifecycleObserver(val player: VideoPlayerController) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                player.playerView.onResume()
                player.play()
            }

            Lifecycle.Event.ON_PAUSE -> {
                player.playerView.onPause()
                player.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                player.playerView.overlayFrameLayout?.removeAllViews()
                player.player.release()
                // postValue queues the COMPLETE state for the main thread, so observers get it
                // only after this callback returns.
                player.state.postValue(PlayStateWrapper(PlayState.COMPLETE))
            }

            else -> {}
        }
    }
}
