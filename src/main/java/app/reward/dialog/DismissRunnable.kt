package app.reward.dialog

class DismissRunnable(private val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        dialog.notifyResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
