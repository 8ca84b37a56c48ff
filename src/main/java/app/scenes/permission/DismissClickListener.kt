/*
 * Click handler for the quit button, which reports the dialog's message with a fixed value and
 * then dismisses the dialog.
 */
package app.scenes.permission

import android.view.View
import app.storage5.EventReporter
import app.text.decoder.StringDecoder

class DismissClickListener(val dialog: ScenesPermissionDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The !! throws if message was set to null, and then the dialog stays open.
        EventReporter.instance.logEventWithValue(dialog.message!!, StringDecoder.decode(byteArrayOf(), 114))
        dialog.dismiss()
    }
}
