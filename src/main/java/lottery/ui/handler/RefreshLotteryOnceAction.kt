/*
 * Ignores its Int; starts the fragment's spin via showAndStartSpin, then plays the spin effect.
 */
package lottery.ui.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RefreshLotteryOnceAction(private val fragment: LotteryFragment) :
    (Int) -> Unit {

    override fun invoke(it: Int) {
        LotteryFragment.showAndStartSpin(fragment)
        LotteryFragment.playSpinEffect(fragment)
    }
}
