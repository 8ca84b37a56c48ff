/*
 * Click handler that logs an event, then asks the activity to show its edit dialog with the two
 * exit tip strings from resources.
 */
package app.changebg.edit.handler

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.changebg.R
import app.proxy.cache.EventDispatcher

class ExitTipClick(private val activity: BackgroundEditActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 202))
        activity.showEditDialog(
                activity.getString(R.string.change_bg_exit_tip1),
                activity.getString(R.string.change_bg_exit_tip2)
        )
    }
}
