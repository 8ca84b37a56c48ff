/*
 * Updates the award dialog's countdown on each tick and switches it to the finished state on the
 * last tick.
 */
package app.reward.dialog

import android.view.View

class CountdownHandler(
    private val holder: AwardDialogFragment,
    private val totalCount: Long
) : (Long) -> Unit {

    override fun invoke(number: Long) {
        holder.binding.countdownText.text = (totalCount - number - 1).toString()

        // With totalCount 5, tick 4 first writes "0", and then this branch clears it and shows
        // finishedView.
        if (number == (totalCount - 1)) {
            holder.binding.countdownText.isEnabled = true
            holder.binding.countdownText.text = ""
            holder.binding.finishedView.visibility = View.VISIBLE
        }
    }
}
