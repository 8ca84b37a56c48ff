/*
 * Links ad source state and configuration to ADParam objects. It maps an AdStatus to the matching
 * status setter, copies a slot's id and extras onto a param, checks the stored ad source list for
 * a key, and turns a source name into an AdSource value. Each function stands alone, and only
 * isAdAvailable reads shared state, from the ConfigStore singleton.
 */
package ads.config.helper

import logging.LogUtil
import app.ads.sdk.config.source.AdConstants
import app.ad.source.config.AdSlot
import app.ad.source.config.AdSourceKey
import app.core.ads.splash.config.store.ConfigStore
import app.util.text.cipher.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import util.crypt.ByteDecoder

object AdSourceUtils {

    @JvmStatic
    fun applyStatus(param: ADParam, status: AdStatus) {
        AdConstants.TAG.info(
            StringDecoder.decode(byteArrayOf(), 240),
            ByteDecoder.decode(byteArrayOf(), 20) + status
        )
        // AdStatus is matched by its ordinal position
        when (status.ordinal) {
            // Only ordinals 3, 5 and 8 call a setter; any other status is just logged, and
            // reordering the AdStatus constants changes which setter runs.
            3 -> {
                param.setStatusLoadSuccess()
            }
            5 -> {
                param.setStatusOpened()
            }
            8 -> {
                param.setStatusClosed()
            }
        }
    }

    /**
     * Gives the loaded ad the position it is shown for and the request's extras.
     */
    @JvmStatic
    fun prepareAdSource(slot: AdSlot, param: ADParam) {
        param.setPositionName(slot.slotId)
        // Extras are merged into the existing params map, so a key already there is overwritten;
        // null extras leave params unchanged.
        slot.extras?.let { param.params.putAll(it) }
    }

    @JvmStatic
    fun isAdAvailable(key: AdSourceKey): Boolean {
        val adsourceList = ConfigStore.getInstance().getAdSourceList()
        // Gives false both when the store has no list yet and when the list lacks the key.
        return adsourceList?.hasType(key) ?: false
    }

    @JvmStatic
    fun parseAdSource(ad: String?): AdSource =
        when (ad?.lowercase()) {
            ByteDecoder.decode(byteArrayOf(), 92) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 75) -> AdSource.SIGMOB
            ByteDecoder.decode(byteArrayOf(), 13) -> AdSource.MTG
            ByteDecoder.decode(byteArrayOf(), 154) -> AdSource.MI
            StringDecoder.decode(byteArrayOf(), 49) -> AdSource.GDT
            ByteDecoder.decode(byteArrayOf(), 164) -> AdSource.OPPO
            ByteDecoder.decode(byteArrayOf(), 14) -> AdSource.VIVO
            ByteDecoder.decode(byteArrayOf(), 94) -> AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 201) -> AdSource.BAIDU
            ByteDecoder.decode(byteArrayOf(), 13) -> AdSource.IRONS
            StringDecoder.decode(byteArrayOf(), 155) -> AdSource.M_JUHE
            ByteDecoder.decode(byteArrayOf(), 156) -> AdSource.TOPON
            ByteDecoder.decode(byteArrayOf(), 212) -> AdSource.KUAISHOU
            else -> AdSource.UNKNOWN
        }
}
