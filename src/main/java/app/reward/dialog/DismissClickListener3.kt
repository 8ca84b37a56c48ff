/*
 * On click, stores result -2 on the lottery fragment, then dismisses it even after its state is
 * saved.
 */
package app.reward.dialog

import android.view.View

class DismissClickListener3(private val dialog: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
