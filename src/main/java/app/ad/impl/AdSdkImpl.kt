/*
 * Implements AdSdk on top of the ad source list held by the AdConfig singleton, so that list must
 * be loaded before any call can succeed. showAd, loadAd and createSession each look up the slot
 * for a key with find(key, 0). When the list or the slot is missing, they log an error, return
 * false or null, and loadAd and createSession also report AdStatus.ERROR to the caller's callback
 * synchronously. On success, loadAd queues a timed AdRequestHolder on AdLoaderManager and
 * createSession returns an AdSession bound to a host, while showAd only asks AdPool whether the
 * slot can be shown.
 */
package app.ad.impl

import app.ad.loader2.AdLoaderManager
import app.lifecycle.ad.AdPool
import app.lifecycle.ad.AdRequestHolder
import app.core.ads.splash.config.store.ConfigStore as AdConfig
import ads.splash.AdLogger
import app.cleanup.adsdk.core.api.AdSdk
import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import ads.splash.AdLogger.Sdk.eTag
import app.functional.ValueConsumer
import app.vendor.ad.core.debug.AdUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative

class AdSdkImpl : AdSdk {
    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 32)
        }
    }

    /**
     * Applies the flag only when AdUtils.debugEnabled is already true, passing it to ADNative and
     * Utils as 1 or 0. The return value tells whether it was applied: enabled=false with debugging
     * allowed sets both to 0 and returns true.
     */
    override fun setDebugEnabled(enabled: Boolean): Boolean {
        if (AdUtils.debugEnabled) {
            ADNative.setDebug(if (enabled) 1 else 0)
            Utils.setDB(if (enabled) 1 else 0)
            return true
        }
        return false
    }

    /**
     * Does not load anything; a missing config or slot gives false after an error log, otherwise
     * the answer comes from AdPool for the found slot.
     */
    override fun showAd(adKey: String): Boolean {
        val adSources = AdConfig.getInstance().sourceList
        if (adSources == null) {
            AdLogger.Sdk.eTag(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 48),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 205)
            )
            return false
        }
        // A null result means no slot is configured for this key.
        val showSlot = adSources.find(adKey, 0)
        if (showSlot == null) {
            AdLogger.Sdk.eTag(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 204),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 105)
            )
            return false
        }
        return AdPool.getInstance().canShowAd(showSlot)
    }

    /**
     * Returns true only when the request was queued; every failure path reports ERROR through the
     * callback before returning false.
     */
    override fun loadAd(adKey: String, callback: ValueConsumer<AdStateResult<AdSlot>>): Boolean {
        val request = AdSlot(slotId = adKey)
        val adSources = AdConfig.getInstance().sourceList
        // This branch does not return itself and falls through to the final return false.
        if (adSources == null) {
            AdLogger.Sdk.eTag(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 70),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 247)
            )
            callback.accept(
                AdStateResult(
                    request,
                    AdStatus.ERROR,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 175)
                )
            )
        } else {
            val slot = adSources.find(adKey, 0)
            return if (slot == null) {
                val logBuilder = StringBuilder()
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00O00(byteArrayOf(), 62, logBuilder, adKey)
                AdLogger.Sdk.eTag(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 223),
                    o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 115, logBuilder)
                )
                val messageBuilder = StringBuilder()
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00O00(byteArrayOf(), 70, messageBuilder, adKey)
                callback.accept(
                    AdStateResult(
                        request,
                        AdStatus.ERROR,
                        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 85, messageBuilder)
                    )
                )
                false
            } else {
                val requestHolder =
                    AdRequestHolder(request, slot, callback)
                // The 60000 ms (60 s) timer is started before enqueueing, so it is already running
                // when the holder joins the loader queue.
                requestHolder.startTimer(60000L)
                AdLoaderManager.instance.enqueue(requestHolder)
                true
            }
        }
        // Reached only from the missing-source-list branch, since the other branch returns
        // directly.
        return false
    }

    /**
     * Returns the bound session as the host's callback, or null after an ERROR has already been
     * sent to the callback.
     */
    override fun createSession(
        request: AdSlot, host: NativeHost,
        callback: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        val sources = AdConfig.getInstance().sourceList
        if (sources == null) {
            AdLogger.Sdk.eTag(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 207),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 160)
            )
            callback.accept(
                AdStateResult(
                    request,
                    AdStatus.ERROR,
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 220)
                )
            )
            return null
        }
        val slot = sources.find(request.slotId, 0)
        if (slot != null) {
            // A timeout of zero or less counts as unset and is replaced, on the caller's own
            // request object, by the configured timeout for the slot's type.
            if (request.timeout <= 0) {
                request.timeout = AdConfig.getInstance().getTimeout(slot.type)
            }
            val session = AdSession(request, slot, callback)
            // The host, group and parent are attached before the session is returned, so the
            // caller receives a session already bound.
            session.bind(host, request.group, request.parent)
            return session
        }
        // Missing slot: both the log line and the error message end with the requested slotId.
        val logBuilder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 130))
            .append(request.slotId)
        AdLogger.Sdk.eTag(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 19),
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 19, logBuilder)
        )
        val messageBuilder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 146))
            .append(request.slotId)
        callback.accept(
            AdStateResult(
                request,
                AdStatus.ERROR,
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 80, messageBuilder)
            )
        )
        return null
    }
}
