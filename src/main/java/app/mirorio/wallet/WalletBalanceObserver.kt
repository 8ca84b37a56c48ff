/*
 * Copies wallet balances from animation update events into the MirorioFragment header toolbar.
 */
package app.mirorio.wallet

import app.dispatch.ValueObserver
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import lottery.animation.lifecycle.AnimationEvent

class WalletBalanceObserver<T>(
    val fragment: MirorioFragment
) : ValueObserver {
    override fun onChanged(p0: Any?) {
        // Anything that isn't an AnimationEvent throws ClassCastException here.
        val latestValue = p0 as AnimationEvent
        if(latestValue.isUpdate()) {
            // A missing or non-numeric name shows as 0, so "abc" gives 0f.
            val walletBalance = latestValue.name?.toFloatOrNull() ?: 0f
            fragment.binding.headerToolbar.setWalletBalance(walletBalance)
        }
    }
}
