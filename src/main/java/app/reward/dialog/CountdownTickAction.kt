/*
 * Per-second callback that shows the remaining count in the dialog's countdown text, then clears
 * it and shows the cancel group on the last tick.
 */
package app.reward.dialog

import android.view.View
import kotlin.jvm.internal.Lambda

class CountdownTickAction(
    private val fragment: PhraseWrongTipsDialog,
    private val total: Long
) : Lambda<Unit>(1),
    Function1<Long, Unit> {
    override fun invoke(it: Long) {
        // With total 5, ticks 0 to 4 show 4, 3, 2, 1 and 0; tick 4 then blanks the text.
        fragment.binding.tvCountdown.text = (total - it - 1).toString()
        if (it == total - 1) {
            fragment.binding.tvCountdown.text = ""
            fragment.binding.gpCancel.visibility = View.VISIBLE
        }
    }
}
