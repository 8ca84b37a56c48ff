/*
 * Click handler that sets result -2 and dismisses the gift dialog, allowing state loss.
 */
package app.reward.dialog

import android.view.View

class DismissClickListener2(val fragment: GiftBigDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
