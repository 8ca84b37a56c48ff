package app.mirorio.wallet

import app.reward.dialog.LotteryRedPacketSucFragment
import app.mirorio.databinding.MirorioFragmentBinding
import codec.strings.StringCodec
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class AwardDialogCallback(
    val fragment: MirorioFragment,
    private val scale: Float,
) : (Int) -> Unit {
    override fun invoke(t: Int) {
        if (t == -1){
            val f = MirorioFragment.defaultIndex
            fragment.rewardAdLoader.requestAd(
                LotteryRedPacketSucFragment.FACTORY.create(scale),
                fragment.parentFragmentManager,
                StringCodec.decode(byteArrayOf(),214),
                ResultRefreshAction(this),
            )
        }else{
            if (fragment.isChecked) {
                (fragment.binding as MirorioFragmentBinding).views.resetButton.performClick()
            }
            fragment.animateAndPlaySound()
        }

    }
}
