/*
 * Closes the recycled confirm dialog when the bound view is clicked.
 */
package app.album.guide

import android.view.View

class DismissClickListener2(
    private val dialog: RecycledConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
