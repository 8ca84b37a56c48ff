/*
 * Updates the lottery dialog's action label on each tick, counting down until the final tick
 * enables it and replaces the text with a close icon.
 */
package app.reward.dialog

import app.reward.lib.common.R

class CountdownTextUpdater(
    val fragment: LotteryRedPacketSucFragment, val totalCount: Long
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        // With totalCount 5, tick 0 shows 4 and tick 4 shows 0, which is then cleared below.
        fragment.binding.actionView.text = (totalCount - it - 1).toString()
        if (it == totalCount - 1) {
            fragment.binding.actionView.isEnabled = true
            fragment.binding.actionView.text = ""
            fragment.binding.actionView.setBackgroundResource(
                R.drawable.libcommon_lottery_red_packet_close_icon
            )
        }
    }
}
