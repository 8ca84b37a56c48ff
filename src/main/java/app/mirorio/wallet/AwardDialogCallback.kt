/*
 * Routes the award dialog's result code: -1 takes the ad path, and any other code continues the
 * scratch round directly.
 */
package app.mirorio.wallet

import app.reward.dialog.LotteryRedPacketSucFragment
import codec.strings.StringCodec
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class AwardDialogCallback(
    val fragment: MirorioFragment,
    private val scale: Float,
) : (Int) -> Unit {
    override fun invoke(t: Int) {
        if (t == -1){
            val f = MirorioFragment.defaultIndex
            // The success fragment is built from scale, and ResultRefreshAction replays the fly
            // animation and sound once the ad flow reports back.
            fragment.dialogShower().requestAd(
                LotteryRedPacketSucFragment.newInstance(scale),
                fragment.parentFragmentManager,
                StringCodec.decode(byteArrayOf(),214),
                ResultRefreshAction(this),
            )
        }else{
            if (fragment.isChecked) {
                fragment.binding.scratchLayout.scratchBtn.performClick()
            }
            fragment.animateAndPlaySound()
        }

    }
}
