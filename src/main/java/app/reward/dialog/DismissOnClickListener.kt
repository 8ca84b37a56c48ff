package app.reward.dialog

import android.view.View

class DismissOnClickListener(private val dialog: NfAdTmplMediaVBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.notifyResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
