/*
 * Click listener that records result -2 on its GiftBigDialogFragment, then dismisses it.
 */
package app.reward.dialog

import android.view.View

class ClickDismissListener(val owner: GiftBigDialogFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            owner.setResult(-2)
            owner.dismissAllowingStateLoss()
        }
    }
