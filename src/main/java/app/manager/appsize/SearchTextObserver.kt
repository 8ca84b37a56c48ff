/*
 * Ignores the notified value and shows unInstallSizeText with the view model's selectedSizeText
 * only if that text is non-empty and starts with neither of two decoded prefixes. Otherwise it
 * hides the text.
 */
package app.manager.appsize

import android.view.View
import app.dispatch.ValueObserver
import app.manager.AppManagerActivity
import app.protect.strings.StringCodec

class SearchTextObserver(val owner: AppManagerActivity) : ValueObserver {
    override fun onChanged(query: Any?) {
        val notEmpty = !owner.viewModel.selectedSizeText.value.equals("", false)
        val firstPrefix = owner.viewModel.selectedSizeText.value?.startsWith(StringCodec.decode(byteArrayOf(), 49))
        // selectedSizeText must be non-null here, or the !! throws NullPointerException.
        val firstCondition = notEmpty and !firstPrefix!!

        val secondCondition = owner.viewModel.selectedSizeText.value?.startsWith(StringCodec.decode(byteArrayOf(), 47))

        if (firstCondition and !secondCondition!!) {
            owner.unInstallSizeText.visibility = View.VISIBLE
            owner.unInstallSizeText.text = owner.viewModel.selectedSizeText.value
        } else {
            owner.unInstallSizeText.visibility = View.GONE
        }
    }
}
