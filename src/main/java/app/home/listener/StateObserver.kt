/*
 * Applies each emitted Bucket to HomeHeaderFragment. It stores the bucket and its weight on the
 * host, then the weight chooses one of three outcomes: the filled state panel, a data bind, or the
 * login prompt.
 */
package app.home.listener

import android.graphics.Color
import android.view.View

import app.functional.Bucket
import app.storage.util.ScopeHelper
import app.base.format.SizeFormatter
import app.util.text.StringDecoder
import app.dispatch.ValueObserver
import support.text.TextCipher

class StateObserver<T>(val host: HomeHeaderFragment) : ValueObserver {

    override fun onChanged(value: Any) {
        val bucket = value as Bucket
        // Stored before branching, so the host keeps the latest bucket and weight even on the
        // login-prompt path.
        host.homeData = bucket
        host.actionState = bucket.weight
        when (bucket.weight) {
            100, 101 -> {
                val section = bucket.section
                host.mBinding.statePanel.visibility = View.VISIBLE
                host.mBinding.contentPanel.visibility = View.GONE
                host.mBinding.run {
                    titleText.text = TextCipher.decode(byteArrayOf(), 109)
                    subtitleText.text = StringDecoder.decode(byteArrayOf(), 143)
                    // A null section shows size zero in both value and unit.
                    sizeValueText.text = SizeFormatter.formatValue(section?.offset ?: 0L)
                    sizeUnitText.text = SizeFormatter.formatUnit(section?.offset ?: 0L)
                }

                val color = StringDecoder.decode(byteArrayOf(), 234)
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // parsable colour.
                host.mBinding.titleText.setTextColor(Color.parseColor(color))
            }

            // Weight 102 binds through ScopeHelper.launch; 105 calls bindData directly.
            102 -> ScopeHelper.launch {
                HomeHeaderFragment.bindData(host, bucket.section)
            }

            105 -> HomeHeaderFragment.bindData(host, bucket.section)
            else -> host.showLoginPrompt()
        }
    }
}
