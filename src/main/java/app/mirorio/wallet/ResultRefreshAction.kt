/*
 * Ignores the code and, through the callback's fragment, plays the fly animation and then the
 * animate-and-sound step.
 */
package app.mirorio.wallet

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ResultRefreshAction(
    private val award: AwardDialogCallback,
) : (Int) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER")t: Int,
    ) {
        MirorioFragment.playFlyAnimation(award.fragment)
        award.fragment.animateAndPlaySound()
    }
}
