/*
 * Observes Budget values and redraws the fragment's size labels and clean button on each change.
 * maxValue fills the total label and minValue fills the selected label. The button's text, alpha
 * and enabled state depend on whether minValue is zero.
 */
package app.clean.tx.ui

import app.dispatch.ValueObserver
import base.text.StringDecoder
import dialog.options.Budget
import app.base.format.SizeFormatter
import com.vellafen.module.tx.TxCleanFragment
import com.util.text.codec.bytes.ByteDecoder
import com.util.view.helper.TextBuilderUtil

class ProgressObserver<T>(val fragment: TxCleanFragment) : ValueObserver {

    override fun onChanged(p0: Any?) {
        // Unchecked cast: a value that is not a Budget throws ClassCastException.
        val budget = p0 as Budget
        with(TxCleanFragment.presenterOf(fragment).binding) {
            // Value and unit are fetched separately and joined after a leading slash.
            totalSizeText.text = "/${SizeFormatter.getSizeValue(budget.maxValue)}${SizeFormatter.getSizeUnit(budget.maxValue)}"
            selectedSizeText.text = "${StringDecoder.decode(byteArrayOf(), 153)}${SizeFormatter.getSizeValue(budget.minValue)}${SizeFormatter.getSizeUnit(budget.minValue)}"
            // Nothing selected: dim and disable the clean button
            if (budget.minValue == 0L) {
                actionText.text = ByteDecoder.decode(byteArrayOf(), 246)
                actionText.alpha = 0.5f
                TextBuilderUtil.applyEnabled(byteArrayOf(), 222, actionText, false)
            } else {
                // The label ends with the selected size's value, its unit and a closing
                // parenthesis.
                actionText.text = TextBuilderUtil.newBuilder(byteArrayOf(), 54, actionText).append(ByteDecoder.decode(byteArrayOf(), 88)).append(SizeFormatter.getSizeValue(budget.minValue)).append(SizeFormatter.getSizeUnit(budget.minValue)).append(')').toString()
                actionText.alpha = 1.0f
                TextBuilderUtil.applyEnabled(byteArrayOf(), 217, actionText, true)
            }
        }
    }
}
