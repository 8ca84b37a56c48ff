/*
 * Shows the user's gold from update events, parsing the event name as a float; a null or
 * unparsable name shows 0, while "12.5" shows 12.5.
 */
package lottery.ui.handler

import androidx.lifecycle.Observer
import lottery.animation.lifecycle.AnimationEvent
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class WalletGoldObserver<T>(private val owner: LotteryFragment) : Observer<T> {

    override fun onChanged(value: T) {
        value as AnimationEvent
        if (value.isUpdate()) {
            owner.binding.goldView.setUserGold(
                value.name?.toFloatOrNull() ?: 0.0f
            )
        }
    }
}
