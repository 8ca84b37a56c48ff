/*
 * Finishes the Activity on click when the toolbar's context is that Activity itself; any other
 * context leaves the click doing nothing.
 */
package app.clean.junk.header

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarBackListener(val toolbar: Toolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (toolbar.context is Activity) {
            (toolbar.context as Activity).finish()
        }
    }
}
