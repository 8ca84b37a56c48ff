package dialog.callback

import android.view.View
import app.ui.listener2.ViewStateListener

/**
 * Adapts positive and negative click listeners to a single [ViewStateListener].
 *
 * Squashes two framework click listeners into a single adapter by
 * routing negative selections to another listener.
 */
class DualClickAdapter(
    private val confirmListener: View.OnClickListener?,
    private val cancelListener: View.OnClickListener?
) : ViewStateListener {
    override fun onSelect(v: View, select: Boolean): Boolean {
        if (select) {
            confirmListener?.onClick(v)
        } else {
            cancelListener?.onClick(v)
        }
        return true
    }
}
