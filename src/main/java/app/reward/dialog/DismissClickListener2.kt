package app.reward.dialog

import android.view.View

class DismissClickListener2(val fragment: GiftBigDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.notifyResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
