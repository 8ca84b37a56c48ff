/*
 * On click, stores result -2 on the success fragment, then dismisses it even after its state is
 * saved.
 */
package app.reward.dialog

import android.view.View

class DismissOnClickListener(private val dialog: LotteryRedPacketSucFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
