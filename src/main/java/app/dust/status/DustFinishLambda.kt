/*
 * Finishes the host activity of the given fragment each time this no-argument callback runs.
 */
package app.dust.status

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/** 结束宿主 Activity */
class DustFinishLambda(private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
