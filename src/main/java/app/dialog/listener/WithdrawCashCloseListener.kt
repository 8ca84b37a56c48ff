/*
 * On click, dispatches an event and then closes WithdrawCashDialog with plain dismiss. Unlike
 * dismissAllowingStateLoss, plain dismiss throws if the host's state is already saved.
 */
package app.dialog.listener

import android.view.View
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCashCloseListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 68))
        dialog.dismiss()
    }
}
