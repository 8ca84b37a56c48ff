package app.phrase.award

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer as oO0O0O0_2

internal class WalletBalanceObserver<T>(internal val fragment: PhraseFragment) : oO0O0O0_2<T> {

    override fun onChanged(value: T) {
        val amount = value as Float
        fragment.binding.toolbar.apply {
            setWalletBalance(amount)
        }
    }

}
