package lottery.ui.handler

import androidx.lifecycle.Observer
import lottery.animation.lifecycle.AnimationEvent
import app.feature.main.lottery.databinding.FragmentLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class WalletGoldObserver<T>(private val owner: LotteryFragment) : Observer<T> {

    override fun onChanged(value: T) {
        value as AnimationEvent
        if (value.isUpdate) {
            (owner.binding as FragmentLotteryBinding).walletView.setUserGold(
                value.name?.toFloatOrNull() ?: 0.0f
            )
        }
    }
}
