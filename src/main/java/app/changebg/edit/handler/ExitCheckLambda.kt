/*
 * Click handler that uses the tool layout's visibility to either finish the activity or ask the
 * user to confirm leaving.
 */
package app.changebg.edit.handler

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.changebg.R
import app.proxy.cache.EventDispatcher
import app.text.StringDecoder

class ExitCheckLambda(
    private val activity: BackgroundEditActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // If the tool layout is visible, an event is logged and the screen closes at once.
        if (activity.binding.layoutTool.visibility == View.VISIBLE) {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 88))
            activity.finish()
        } else if (activity.binding.layoutTool.visibility == View.INVISIBLE) {
            // If the tool layout is INVISIBLE, a two-line exit confirmation dialog is shown
            // instead. GONE matches neither branch, so the click is ignored.
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 85))
            activity.showEditDialog(
                activity.getString(R.string.change_bg_exit_tip1),
                activity.getString(R.string.change_bg_exit_tip2)
            )
        }
    }
}
