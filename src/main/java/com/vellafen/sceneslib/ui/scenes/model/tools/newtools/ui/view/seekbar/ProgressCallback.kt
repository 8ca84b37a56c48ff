package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.seekbar

/** Told the new progress when the user drags a [VSeekbar]. */
interface ProgressCallback {
    fun onProgress(progress: Int)
}
