/*
 * Function object that passes an integer volume on to the fragment's animateToProgress.
 */
package app.audio.fragment

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class SetVolumeLambda(private val fragment: AudioFragment) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        fragment.animateToProgress(volume)
    }
}
