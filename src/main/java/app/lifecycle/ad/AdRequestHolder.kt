/*
 * Loads the ad for one slot and source through the shared loader queue and reports status changes
 * to an optional listener as AdStateResult values. startLoad arms a 60000 ms timer and then
 * enqueues the loader with AdLoaderManager, giving the slot's weight as its priority. On status
 * ordinal 4 it settles an ad from the current one or from AdPool, reports LOAD_END and releases.
 * Ordinals 8 to 11 release and then report the status itself.
 */
package app.lifecycle.ad

import com.vellafen.apiimpl.ad.entity.AdStatus
import ads.splash.AdLogger
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.ad.source.config.AdSourceKey
import logging.LogUtil
import app.functional.ValueConsumer
import app.ad.loader.AdLoaderBase
import app.ad.loader2.AdLoaderManager
import ads.nativead.render.NativeAdRenderer
import app.util.strings.concat.StringConcat
import app.util.text.codec.decode.StringDecoder
import strings.codec.TextDecoder

class AdRequestHolder(
    val entity: AdSlot,
    /**
     * 广告源
     */
    val adInfo2: AdSourceKey,
    val listener: ValueConsumer<AdStateResult<AdSlot>>?
) : AdLoaderBase(entity, adInfo2) {

    private val logTag2: String = "${StringDecoder.decode(byteArrayOf(), 37)}${adInfo2.key}]"

    override val adInfo: AdSlot
        get() = entity

    override fun startLoad() {
        startTimer(60000)
        AdLoaderManager.instance.enqueue(this)
    }

    override fun getPriority(): Int {
        return entity.weight
    }

    override fun onStatusChanged(status: AdStatus, message: String) {
        // Dispatch on the status ordinal: 4 settles the ad to show, 8 to 11 release the loader
        when (status.ordinal) {
            4 -> {
                // If no ad is set yet, the pool selects one. msg stays empty on success and holds
                // a message with the source key when nothing is found.
                var ad: NativeAdRenderer? = currentAd
                var msg = ""
                if (ad == null) {
                    ad = AdPool.getInstance().selectAd(adInfo2)
                    if (ad == null) {
                        msg = "${TextDecoder.decode(byteArrayOf(), 88)}${adInfo2.key}]"
                    }
                    else {
                        setCurrentAd(ad)
                        msg = ""
                    }
                }
                val brief = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 226))
                    .append(ad != null)
                AdLogger.info(logTag2, StringConcat.appendDecodedAndBuild(byteArrayOf(), 194, brief, msg))
                val endState = AdStatus.LOAD_END.toApiStatus()
                if (endState != null) {
                    listener?.accept(
                        AdStateResult(
                            entity,
                            endState,
                            msg
                        )
                    )
                }
                // Returning here means the status-4 case reports only LOAD_END and not the raw
                // status as well.
                super.release()
                return
            }

            8, 9, 10, 11 -> {
                super.release()
            }
            else -> {}
        }

        // A status with no API mapping, where toApiStatus returns null, is not reported to the
        // listener.
        val state = status.toApiStatus()
        if (state != null)  {
            listener?.accept(
                AdStateResult(entity, state, message)
            )
        }
    }

    /**
     * The timeout comes from the slot's priority field, while getPriority uses its weight.
     */
    override fun getTimeoutMillis(): Int {
        return entity.priority
    }

    override fun release() {
        super.release()
    }

    override fun resolveAdSlot(): AdSourceKey {
        return adInfo2;
    }
}
