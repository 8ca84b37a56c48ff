/*
 * Reacts to ad status events for the gift dialog: a click reports a launch to StatsReporter and
 * logs a decoded message, an error logs a different decoded message, and every other status is
 * ignored.
 */
package app.reward.dialog

import app.proxy.cache.EventDispatcher
import app.storage.StatsReporter
import app.support.text.codec.impl.StringCodec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import shared.strings.TextDecoder

class AdStatusHandler(val fragment: GiftBigDialogFragment) : Function1<AdStatus, Unit> {
    override fun invoke(ads: AdStatus) {
        when (ads) {
            AdStatus.CLICK -> {
                StatsReporter.reportLaunch()
                EventDispatcher.logError(StringCodec.decode(byteArrayOf(), 154))
            }
            AdStatus.ERROR -> {
                EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 255))
            }
            else -> { }
        }
    }
}
