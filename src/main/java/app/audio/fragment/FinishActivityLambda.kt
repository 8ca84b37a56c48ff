/*
 * Function object that, when invoked, finishes the activity hosting the audio fragment.
 */
package app.audio.fragment

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class FinishActivityLambda(private val fragment: AudioFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
