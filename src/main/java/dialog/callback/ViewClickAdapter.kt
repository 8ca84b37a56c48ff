package dialog.callback

import android.view.View
import app.ui.listener2.ViewStateListener

/**
 * Bridges framework click listeners into the [ViewStateListener] contract.
 *
 * Converts a simple [View.OnClickListener] into a selection-aware listener,
 * ensuring only positive selections trigger the click action.
 */
class ViewClickAdapter(
    private val clickListener: View.OnClickListener?
) : ViewStateListener {
    override fun onSelect(v: View, select: Boolean): Boolean {
        if (select) {
            clickListener?.onClick(v)
        }
        return true
    }
}
