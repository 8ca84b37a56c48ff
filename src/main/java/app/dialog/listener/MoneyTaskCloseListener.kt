/*
 * On click, dispatches an event and closes MoneyTaskDialog with plain dismiss. It sets no result,
 * unlike the reward path.
 */
package app.dialog.listener

import android.view.View
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

class MoneyTaskCloseListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 147))
        dialog.dismiss()
    }
}
