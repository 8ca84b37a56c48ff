package app.notify.fragment

import android.view.View

internal class DismissClickListener(private val dialog: NotifyDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
