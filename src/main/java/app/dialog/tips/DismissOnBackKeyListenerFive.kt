/*
 * Returns true for Back on both key down and key up, so the dialog skips its own Back handling;
 * other keys get default handling.
 */
package app.dialog.tips

import android.content.DialogInterface
import android.view.KeyEvent

class DismissOnBackKeyListenerFive : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
