package app.manager.appsize

import android.view.View
import app.dispatch.ValueObserver
import app.manager.AppManagerActivity
import app.protect.strings.StringCodec

class SearchTextObserver(val owner: AppManagerActivity) : ValueObserver<String> {
    override fun onChanged(query: String) {
        val notEmpty = !owner.viewModel.sizeText.currentValue().equals("", false)
        val firstPrefix = owner.viewModel.sizeText.currentValue()?.startsWith(StringCodec.decode(byteArrayOf(), 49))
        val firstCondition = notEmpty and !firstPrefix!!

        val secondCondition = owner.viewModel.sizeText.currentValue()?.startsWith(StringCodec.decode(byteArrayOf(), 47))

        if (firstCondition and !secondCondition!!) {
            owner.unInstallSizeText.visibility = View.VISIBLE
            owner.unInstallSizeText.text = owner.viewModel.sizeText.currentValue()
        } else {
            owner.unInstallSizeText.visibility = View.GONE
        }
    }
}
