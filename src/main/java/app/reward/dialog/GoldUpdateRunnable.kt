/*
 * When run, pushes the dialog's goldAmount, read at that moment, into its gold view.
 */
package app.reward.dialog

class GoldUpdateRunnable(private val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        val g = dialog.goldAmount
        dialog.binding.goldView.setGoldNum(g)
    }
}
