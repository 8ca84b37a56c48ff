package app.reward.dialog

import app.reward.databinding.AwardDialogBinding

class GoldUpdateRunnable(private val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        val g = dialog.goldAmount
        (dialog.binding as AwardDialogBinding).goldNumView.setGoldNum(g)
    }
}
