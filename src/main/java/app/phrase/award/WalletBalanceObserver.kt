/*
 * Shows each observed value as the toolbar's wallet balance; a value that is not a Float throws
 * ClassCastException.
 */
package app.phrase.award

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

internal class WalletBalanceObserver<T>(internal val fragment: PhraseFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val amount = value as Float
        fragment.binding.toolbar.apply {
            setWalletBalance(amount)
        }
    }

}
