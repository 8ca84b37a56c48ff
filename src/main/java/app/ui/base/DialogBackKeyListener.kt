/*
 * Singleton key listener that consumes back-key events whose repeat count is 0 and passes every
 * other key to the dialog.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

object DialogBackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(p0: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            event!!.repeatCount == 0
        } else {
            false
        }
    }
}
