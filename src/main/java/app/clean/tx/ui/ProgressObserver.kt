package app.clean.tx.ui

import app.dispatch.ValueObserver
import base.text.StringDecoder
import dialog.options.Budget
import app.base.format.SizeFormatter
import com.vellafen.module.tx.TxCleanFragment
import com.util.text.codec.bytes.ByteDecoder
import com.util.view.helper.TextBuilderUtil

class ProgressObserver<T>(val fragment: TxCleanFragment) : ValueObserver<Budget> {

    override fun onChanged(budget: Budget) {
        with(TxCleanFragment.presenterOf(fragment).binding) {
            totalSizeText.text = "/${SizeFormatter.formatValue(budget.maxValue)}${SizeFormatter.formatUnit(budget.maxValue)}"
            selectedSizeText.text = "${StringDecoder.decode(byteArrayOf(), 153)}${SizeFormatter.formatValue(budget.minValue)}${SizeFormatter.formatUnit(budget.minValue)}"
            // Nothing selected: dim and disable the clean button
            if (budget.minValue == 0L) {
                cleanButton.text = ByteDecoder.decode(byteArrayOf(), 246)
                cleanButton.alpha = 0.5f
                TextBuilderUtil.applyEnabled(byteArrayOf(), 222, cleanButton, false)
            } else {
                cleanButton.text = TextBuilderUtil.newBuilder(byteArrayOf(), 54, cleanButton).append(ByteDecoder.decode(byteArrayOf(), 88)).append(SizeFormatter.formatValue(budget.minValue)).append(SizeFormatter.formatUnit(budget.minValue)).append(')').toString()
                cleanButton.alpha = 1.0f
                TextBuilderUtil.applyEnabled(byteArrayOf(), 217, cleanButton, true)
            }
        }
    }
}
