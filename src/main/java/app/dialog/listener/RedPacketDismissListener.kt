/*
 * Does the same as RedPacketCloseListener: sets result -2 on RedPacketDialog and dismisses it,
 * allowing state loss.
 */
package app.dialog.listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDismissListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
