/*
 * When the popup is dismissed, resets the host's tab item to the pop-up drawable, passing 1 or 0
 * depending on which of two decoded action keys matches; any other action does nothing.
 */
package app.manager.appsize

import android.widget.PopupWindow
import app.R
import base.codec.TextCodec
import core.text.StringDecoder
import app.manager.AppManagerActivity

class PopupDismissHandler(
    @JvmField val host: AppManagerActivity,
    @JvmField val action: String
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (action) {
            StringDecoder.decode(byteArrayOf(), 230) -> host.updateTabItem(R.drawable.app_manager_pop_up, 1)
            TextCodec.decode(byteArrayOf(), 87) -> host.updateTabItem(R.drawable.app_manager_pop_up, 0)
        }
    }
}
