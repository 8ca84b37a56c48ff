/*
 * Handles a click in WithdrawCashDialog by reading the btnWithdraw text, dispatching an event and
 * dismissing the dialog.
 */
package app.dialog.listener

import android.view.View
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCashCopyListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 161)
        val button = dialog.binding.btnWithdraw
        // The comparison result is not used.
        text == button.text
        // The event is dispatched before the dialog closes, whatever text the button shows.
        EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 8))
        dialog.dismiss()
    }
}
