package ads.config.helper

import logging.LogUtil
import app.ads.sdk.config.source.AdConstants
import app.ad.source.config.AdSourceKey
import app.ads.sdk.config.source.store.ConfigStore
import app.util.text.cipher.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import util.crypt.ByteDecoder

object AdSourceUtils {

    @JvmStatic
    fun applyStatus(param: ADParam, status: AdStatus) {
        LogUtil.info(
            AdConstants.TAG,
            StringDecoder.decode(byteArrayOf(), 240),
            ByteDecoder.decode(byteArrayOf(), 20) + status
        )
        // AdStatus is matched by its ordinal position
        when (status.ordinal) {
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

    @JvmStatic
    fun isAdAvailable(key: AdSourceKey): Boolean {
        val adsourceList = ConfigStore.getInstance().getAdSourceList()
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
