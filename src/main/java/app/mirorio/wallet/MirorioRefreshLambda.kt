/*
 * On a callback, ignoring its Int, plays the fragment's fly animation and then runs
 * animateAndPlaySound.
 */
package app.mirorio.wallet

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioRefreshLambda(val fragment: MirorioFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        MirorioFragment.playFlyAnimation(fragment)
        fragment.animateAndPlaySound()
    }
}
