package app.mirorio.wallet

import app.dispatch.ValueObserver
import app.mirorio.databinding.MirorioFragmentBinding
import lottery.animation.lifecycle.AnimationEvent

class WalletBalanceObserver<T>(
    val scope: MirorioObserveScope
) : ValueObserver<AnimationEvent> {
    override fun onChanged(latestValue: AnimationEvent) {
        if(latestValue.isUpdate()) {
            val walletBalance = latestValue.name?.toFloatOrNull() ?: 0f
            (scope.fragment.binding as MirorioFragmentBinding)
                .toolbar.setWalletBalance(walletBalance)
        }
    }
}
