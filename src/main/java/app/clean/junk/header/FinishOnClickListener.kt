/*
 * Closes the screen on click when the supplied context is an Activity; any other context makes the
 * click do nothing.
 */
package app.clean.junk.header

import android.app.Activity
import android.content.Context
import android.view.View

class FinishOnClickListener(holder: JunkHeaderHolder, val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (context is Activity) {
            context.finish()
        }
    }
}
