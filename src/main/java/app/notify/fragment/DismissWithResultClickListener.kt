package app.notify.fragment

import android.app.Activity
import android.view.View

internal class DismissWithResultClickListener(private val dialog: NotifyDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.run {
            setResult(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }
    }
}
