/*
 * Declares what a load task offers: start it, report status, give priority, slot and timeout, and
 * hold the chosen ad.
 */
package app.ad.loader

import ads.nativead.render.NativeAdRenderer
import app.ad.source.config.AdSourceKey
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 通用的“广告加载任务接口”
 */
interface AdLoadCallback {
    fun notifyStatus(status: AdStatus, message: String = "")
    fun startLoad()
    fun getPriority(): Int
    fun getAdSlot(): AdSourceKey
    fun getTimeoutMillis(): Int
    fun setCurrentAd(nativeAd: NativeAdRenderer?)
}
