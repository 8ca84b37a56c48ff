/*
 * Forwards ad status updates to the fragment's presenter as ready or failed; null and other
 * statuses do nothing.
 */
package app.cache.disk

import app.functional.ValueConsumer
import app.kots.startup.DialogHost
import text.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(val fragment: NewsFeedListFragment) : ValueConsumer<AdStatus> {
    override fun accept(value: AdStatus?) {
        if (value != null) {
            // Matches by ordinal, so reordering AdStatus constants changes the branch taken.
            when (value.ordinal) {
                3 -> {
                    fragment.presenter.notifyReady(StringDecoder.decode(byteArrayOf(), 242))
                }
                4 -> {
                    (fragment.activity as? DialogHost)?.setDismissEnabled(false)
                    fragment.presenter.notifyFailed(StringDecoder.decode(byteArrayOf(), 234))
                }
                else -> {
                }
            }
        }
    }
}
