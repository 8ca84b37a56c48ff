/*
 * Handles the confirm button: it notifies the dialog's listener, if one is set, then closes the
 * dialog.
 */
package app.album.guide

import android.view.View

class DismissClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        var listener = dialog.listener
        listener?.confirm()
        dialog.dismiss()
    }
}
