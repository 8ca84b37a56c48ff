/*
 * Handles taps on a row's small red packet button: logs a position-specific event, disables that
 * item, confirms a spin with its amount and the computed gain, then clears the matching rule's
 * cached flag and refreshes the view model.
 */
package lottery.ui.handler

import android.view.View
import app.settings.decimal.WagerPresenter
import app.feature.main.lottery.R
import app.proxy.cache.EventDispatcher
import app.text.cipher.core.impl.StringCipher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RedPacketClickListener(private val fragment: LotteryFragment) :
    o0o00.ooooO0O0.o00Oo.o00Oo.o00Oo.o0Ooo000.o00Oo {
    override fun o00Oo(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        when (view.id) {
            R.id.lottery_small_red_packet_btn -> {
                when (position) {
                    // Positions beyond 2 log nothing but still run the steps below.
                    0 -> EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 153))
                    1 -> EventDispatcher.logError(StringCipher.decode(byteArrayOf(), 239))
                    2 -> EventDispatcher.logError(StringCipher.decode(byteArrayOf(), 60))
                }
                fragment.items[position].enabled = false
                // Redraws only this row so its disabled state shows.
                adapter.notifyItemChanged(position)
                fragment.confirmSpin(fragment.items[position].amount, WagerPresenter.initModel().computeGain())
                val config = fragment.viewModel.pageLoader.value
                // A null config or rules list skips the flag change; refresh still runs.
                config?.rules?.get(position)?.cached = false
                fragment.viewModel.refresh()
            }
        }
    }
}
