/*
 * When run, stores result -2 on the award dialog and dismisses it, allowing state loss.
 */
package app.reward.dialog

class DismissRunnable(private val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
