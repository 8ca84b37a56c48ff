/*
 * Shared base for load tasks: it keeps the ad currently held, sends statuses through the logging
 * callback, and handles timeout and release. Setting a non-null ad stops the timer and prepares
 * the ad source from the slot info. A timeout marks the task as timed out and reports ERROR, and
 * release stops the timer and destroys the held ad.
 */
package app.ad.loader

import ads.nativead.render.NativeAdRenderer
import ads.splash.AdLogger
import app.ad.loader.task.LoggingAdCallback
import app.ad.source.config.AdSlot
import app.ad.source.config.AdSourceKey
import ads.config.helper.AdSourceUtils
import com.vellafen.apiimpl.ad.entity.AdStatus
import logging.LogUtil

abstract class AdLoaderBase(
    protected open val adInfo: AdSlot,
    private val slotKey: AdSourceKey
) : LoggingAdCallback(slotKey.key), AdLoadCallback {

    @JvmField
    protected var currentAd: NativeAdRenderer? = null

    /**
     * Goes through resolveAdSlot, so callers see a subclass override such as the one in
     * AdLoadTask.
     */
    override fun getAdSlot() = resolveAdSlot()

    /** 子类可重写该方法以返回与原始传入不同的广告槽 */
    protected open fun resolveAdSlot(): AdSourceKey = slotKey

    override fun onTimeout() {
        // The timed-out flag is set before ERROR is dispatched.
        timedOut.set(true)
        val message = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 103)
        AdLogger.info(
            logTag,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(
                byteArrayOf(), 165,
                StringBuilder().append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 36)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.ERROR, message)
    }

    override fun notifyStatus(status: AdStatus, message: String) {
        dispatchStatus(status, message)
    }

    override fun setCurrentAd(nativeAd: NativeAdRenderer?) {
        AdLogger.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 179),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 30) + nativeAd?.adId
        )
        currentAd = nativeAd
        nativeAd?.let {
            cancelTimer()
            AdSourceUtils.prepareAdSource(adInfo, it.adParam)
        }
    }

    /**
     * 子类可通过重写该方法释放自身关联资源。
     */
    open fun release() {
        cancelTimer()
        currentAd?.destroy()
    }

}
