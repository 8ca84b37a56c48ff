/*
 * Reports a click to the toolbar's listener as a back click, and ignores it while no listener is
 * set.
 */
package app.feature.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarActionClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = toolbar.listener ?: return
        listener.onBackClick()
    }
}
