/*
 * Click handler for the confirm button, which starts an activity from an intent whose data URI
 * names this app's package, then reports the dialog's message with a fixed value and dismisses the
 * dialog.
 */
package app.scenes.permission

import android.content.Intent
import android.net.Uri
import android.view.View
import app.storage5.EventReporter
import app.util.context.application
import app.util.context.context
import oooooOo.ooOO00OO.o00Oo

class SettingsClickListener(val dialog: ScenesPermissionDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(o00Oo.o0o00oO0(byteArrayOf(), 202))
            .apply {
                // NEW_TASK lets startActivity succeed even when context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts(o00Oo.o0o00oO0(byteArrayOf(), 59), application.packageName, null)
            }
        // If no activity handles the intent, this throws ActivityNotFoundException and the report
        // and dismiss below are skipped.
        context.startActivity(intent)
        EventReporter.instance.logEventWithValue(dialog.message!!, o00Oo.o0o00oO0(byteArrayOf(), 130))
        dialog.dismiss()
    }
}
