/*
 * Ignores the code it is given and runs the fly animation, then the fragment's animate-and-sound
 * step.
 */
package app.mirorio.wallet

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ResetMirorioAction(
    private val fragment: MirorioFragment,
) : (Int) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") code: Int,
    ) {
        MirorioFragment.playFlyAnimation(fragment)
        fragment.animateAndPlaySound()
    }
}
