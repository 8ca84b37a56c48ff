/*
 * Resets the owning dropdown's expand icon to the down arrow whenever its popup is dismissed.
 */
package app.cleanup.popup

import android.widget.PopupWindow
import app.cleanup.res.CleanupResources

class TabDismissListener(
    @JvmField val owner: TabDropdownView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        owner.expandIcon?.setBackgroundResource(CleanupResources.cleanup_icon_arrow_down_white)
    }
}
