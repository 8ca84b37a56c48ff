package app.lockscreen.dialog

import android.content.DialogInterface

/**
 * Dialog button listener that does nothing.
 */
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // No-op.
    }
}
