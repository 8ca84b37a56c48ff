/*
 * Ignores the Int argument, then shows and starts the fragment's spin and plays its effect.
 */
package lottery.ui.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class OuterFragmentAction(private val outer: LotteryFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        LotteryFragment.showAndStartSpin(outer)
        LotteryFragment.playSpinEffect(outer)
    }
}
