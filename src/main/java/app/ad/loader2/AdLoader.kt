/*
 * Loads ads one at a time for a single placement. doLoad takes the next queued callback, or, when
 * retrying on error, builds a fresh request from the splash source configuration. It then either
 * fills a pending request straight from the shared ad pool or starts a load through ADManager. The
 * loading flag allows only one load at a time: while it is set, pending requests go back into the
 * queue and others get an error. AdLoadListener passes every status back to its callback and, on
 * LOAD_END, clears the flag and calls requestLoad again, so loads run one after another.
 */
package app.ad.loader2

import android.text.TextUtils
import android.util.Log
import logging.LogUtil
import ads.splash.AdLogger
import app.ad.config.splash.store.SplashAds
import app.ad.source.config.AdSlot
import app.ad.loader.AdLoadCallback
import app.ad.impl.core.loader.callback.PendingAdRequest
import app.lifecycle.ad.AdPool
import app.lifecycle.ad.AdRequestHolder
import app.ad.impl.core.loader.task.AdLoadTask
import app.cache.queue.ConcurrentQueueHolder
import app.util.builder.core.StringBuilderHelper
import app.util.text.codec.core.StringCodec
import app.cache.ad.manager.AdCacheManager
import app.sdk.ad.cache.AdLoadError
import cipher.strings.StringCipher
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(val placementId: String) {

    val logTag = StringCodec.decode(byteArrayOf(), 132) + placementId + "]"

    /**
     * Holds the callbacks waiting for an ad. doLoad takes one per call and puts pending requests
     * back here while another load is running.
     */
    val adQueue = ConcurrentQueueHolder<AdLoadCallback>()

    /**
     * Set just before the load call and cleared by the listener on LOAD_END. While it is set, no
     * second load starts.
     */
    var loading = AtomicBoolean()

    /**
     * 加载广告
     */
    fun requestLoad(retryOnError: Boolean) {
        AdLogger.AD_LOADER.info(
            logTag,
            StringCipher.decode(byteArrayOf(), 118) + "$retryOnError[$placementId]"
        )
        // Only logs and then delegates, so both entry points share the same path.
        doLoad(retryOnError)
    }

    /**
     * 加载广告
     * @param retryOnError 是否为错误重试
     */
    fun doLoad(retryOnError: Boolean) {
        AdLogger.AD_LOADER.info(
            logTag,
            StringCipher.decode(byteArrayOf(), 231) + retryOnError +
                    StringCipher.decode(byteArrayOf(), 70) + adQueue.queue.size +
                    StringCipher.decode(byteArrayOf(), 146) + placementId + "]"
        )
        // A fallback request is built only when the queue is empty and retryOnError is true.
        // Otherwise an empty queue leaves ad null.
        val ad = adQueue.queue.poll()
            ?: if (retryOnError) {
                val pool = AdPool.getInstance()
                // Every missing piece along this path, whether no source list, no placement or no
                // match, gives null and ends the call early.
                val config = SplashAds.configStore.sourceList()
                if (config == null) {
                    AdLogger.AD_LOADER.info(
                        StringCodec.decode(byteArrayOf(), 116),
                        StringCipher.decode(byteArrayOf(), 245)
                    )
                    null
                } else {
                    val placement = config.find(placementId, 2)
                    if (placement == null) {
                        AdLogger.AD_LOADER.info(
                            StringCodec.decode(byteArrayOf(), 192),
                            StringCodec.decode(byteArrayOf(), 126) + placementId
                        )
                        null
                    } else {
                        // A request is built only when all of these hold: the config is enabled,
                        // the pool reports canShowAd false for the placement, and the placement's
                        // key, type or value is in the matching allowed set.
                        val matched = if (!SplashAds.configStore.enabled) {
                            AdLogger.AD_LOADER.info(
                                StringCipher.decode(byteArrayOf(), 48),
                                StringCodec.decode(byteArrayOf(), 71) + placement.value
                            )
                            false
                        } else if (pool.canShowAd(placement)) {
                            AdLogger.AD_LOADER.info(
                                StringCodec.decode(byteArrayOf(), 160),
                                StringCipher.decode(byteArrayOf(), 148) + placement.value
                            )
                            false
                        } else {
                            SplashAds.configStore.allowedKeys.contains(placement.key)
                                    || SplashAds.configStore.allowedTypes.contains(placement.type)
                                    || SplashAds.configStore.allowedSources.contains(placement.value)
                        }
                        if (matched) {
                            // The fallback is an AdRequestHolder, not a PendingAdRequest. Later it
                            // takes the holder-only skip check, and if it must wait it gets an
                            // error instead of going back into the queue.
                            AdRequestHolder(AdSlot(placement.key), placement, null)
                        } else {
                            AdLogger.AD_LOADER.info(
                                StringCipher.decode(byteArrayOf(), 137),
                                StringCodec.decode(byteArrayOf(), 126) + placementId
                            )
                            null
                        }
                    }
                }
            } else {
                null
            }
        // Nothing to do: the queue was empty and no fallback request was built.
        if (ad == null) {
            AdLogger.AD_LOADER.info(logTag, StringCodec.decode(byteArrayOf(), 93))
            return
        }
        val isPending = ad is PendingAdRequest
        val isRetry: Boolean
        // Anything other than a PendingAdRequest always goes on to a real load, because only
        // pending requests are first checked against the pool.
        if (ad !is PendingAdRequest) {
            AdLogger.AD_LOADER.info(
                logTag,
                StringCipher.decode(byteArrayOf(), 143)
            )
            isRetry = true
        } else {
            // If the pool already has a matching ad, the request gets it, followed by LOAD_SUCCESS
            // and then LOAD_END. requestLoad(true) then moves on to the next queued callback.
            val target = AdPool.getInstance().selectAd(ad.entity)
            if (target != null) {
                AdLogger.AD_LOADER.info(
                    logTag,
                    StringCipher.decode(byteArrayOf(), 93) + target.adId
                )
                ad.setCurrentAd(target)
                ad.notifyStatus(AdStatus.LOAD_SUCCESS)
                ad.notifyStatus(AdStatus.LOAD_END)

                //加载下一个
                requestLoad(true)
                isRetry = false
            } else {
                AdLogger.AD_LOADER.info(logTag, StringCodec.decode(byteArrayOf(), 77))
                isRetry = true
            }
        }
        AdLogger.AD_LOADER.info(
            logTag,
            StringCodec.decode(byteArrayOf(), 36) + isRetry +
                    StringCipher.decode(byteArrayOf(), 173) + loading.get()
        )
        if (isRetry) {
            // Only one load may run at a time. A pending request waits in the queue, and any other
            // request fails at once.
            if (loading.get()) {
                //正在加载，添加到等待队列
                AdLogger.AD_LOADER.info(logTag, StringCodec.decode(byteArrayOf(), 153))
                if (isPending) {
                    adQueue.queue.add(ad)
                } else {
                    ad.notifyStatus(AdStatus.ERROR, StringCodec.decode(byteArrayOf(), 225))
                }
                return
            }
            val slot = ad.getAdSlot()
            AdLogger.AD_LOADER.info(logTag, StringCipher.decode(byteArrayOf(), 240) + slot)
            // For a fallback holder, the load is skipped when the slot's type is in the source
            // list and the pool can already show an ad for the slot. The holder is failed and
            // ended, and requestLoad(false) moves on.
            if (ad is AdRequestHolder) {
                val config = SplashAds.configStore.sourceList()
                if (config?.hasType(slot) == true
                    && AdPool.getInstance().canShowAd(slot)
                ) {
                    AdLogger.AD_LOADER.info(logTag, StringCipher.decode(byteArrayOf(), 26))
                    ad.notifyStatus(AdStatus.LOAD_FAILED, StringCipher.decode(byteArrayOf(), 195))
                    ad.notifyStatus(AdStatus.LOAD_END)
                    //加载下一个
                    requestLoad(false)
                    return
                }
            }
            // The flag is set before the load call, so nested requestLoad calls made from status
            // callbacks see a load in progress.
            loading.set(true)

            val timeoutMillis = ad.getTimeoutMillis()
            val priority = ad.getPriority()
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 61, builder, timeoutMillis)
            AdLogger.AD_LOADER.info(
                logTag,
                builder.append(StringCipher.decode(byteArrayOf(), 97)).append(priority).toString()
            )

            val cacheManager = AdCacheManager.getInstance()
            val key = slot.key
            val adLoadTask =
                AdLoadListener(ad)
            // An empty strategy name skips the load call and reports code "-1".
            val strategyName = ADNative.getStrategyName(key)
            Log.i("ad-manager", " loadAD -- $strategyName")
            val adLoadError: AdLoadError
            if (!TextUtils.isEmpty(strategyName)) {
                // The listener is stored under the strategy name. The LOAD_END branch puts null
                // back under the same name.
                cacheManager.loaders.put(strategyName, adLoadTask)
                // Example: timeout 0 and priority 0 use the one-argument loadAD. Timeout 3000 with
                // priority 0 uses the three-argument form.
                val sessionId = if (timeoutMillis <= 0 && priority <= 0) {
                    ADManager.getInstance().loadAD(key)
                } else {
                    ADManager.getInstance().loadAD(key, timeoutMillis, priority)
                }
                Log.i("ad-manager", " loadAD --   sessionId = $sessionId")

                // A non-negative session id means the load has started. The listener is left to
                // receive the later status changes.
                if (sessionId >= 0) {
                    adLoadTask.startLoad()
                    return
                }
                // Known negative ids map to fixed messages, for example -3 to "max limit". Any
                // other value, such as -9, becomes code "-9" with an empty message.
                adLoadError =
                    if (sessionId == -1) AdLoadError("-1", "no this position", "", "")
                    else if (sessionId == -2) AdLoadError("-2", "ad is loading", "", "")
                    else if (sessionId == -3) AdLoadError("-3", "max limit", "", "")
                    else if (sessionId == -4) AdLoadError("-4", "can load sid is null", "", "")
                    else if (sessionId == -5) AdLoadError("-5", "load placement is error", "", "")
                    else AdLoadError("$sessionId", "", "", "")
                Log.i("ad-manager", " loadAD --   error ： ${adLoadError.code}")
            } else {
                adLoadError = AdLoadError("-1", "no this position", "", "")
            }
            // When the start fails, the error is reported through the listener and then finish is
            // called on it.
            adLoadTask.notifyError(adLoadError)
            adLoadTask.finish()
        }

    }


    /**
     * 广告加载监听
     */
    inner class AdLoadListener(
        val ad: AdLoadCallback
    ) : AdLoadTask(ad.getAdSlot()) {
        /**
         * Each status reaches the callback after the base task handles it. The callback's type
         * decides whether a failure triggers a follow-up request.
         */
        override fun onStatusChanged(status: AdStatus, msg: String) {
            super.onStatusChanged(status, msg)
            ad.notifyStatus(status, msg)
            when (status) {
                AdStatus.LOAD_FAILED -> {
                    if (ad is AdRequestHolder) {
                        // Only fallback holders move on straight away on failure. The loading flag
                        // is still set here, so a pending request taken now is put back into the
                        // queue.
                        requestLoad(false)
                    }
                }

                AdStatus.LOAD_END -> {
                    // The flag is cleared before the map entry is reset and the next request runs,
                    // so that call can start a new load.
                    loading.set(false)

                    val cacheManager = AdCacheManager.getInstance()
                    val key = ad.getAdSlot().key
                    val strategyName = ADNative.getStrategyName(key)
                    if (!TextUtils.isEmpty(strategyName)) {
                        cacheManager.loaders.put(strategyName, null)
                    }

                    val retry = retryOnError.get() && ad is PendingAdRequest
                    requestLoad(retry)
                }

                else -> {}
            }
        }
    }
}
