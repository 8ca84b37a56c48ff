/*
 * Acts as a process-wide singleton that forwards ad calls to the ad implementation installed in it
 * through adSdk, and fails each call at once while none is installed. Without one, bindAd and
 * loadAd report an ERROR AdStateResult to the consumer and return null or false, showAd and hasAd
 * only log and return false, and remove does nothing. The helper methods build an AdSlot and a
 * host wrapper and pass them to bindAd, or pass slot ids to loadAd and hasAd. An implementation
 * must be set before calls can succeed, because earlier calls are not queued.
 */
package ads.splash

import android.app.Activity
import android.view.ViewGroup
import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import ads.nativead.hostimpl.ActivityHost
import ads.nativead.hostimpl.ViewGroupHost
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import ads.nativead.renderer.NativeAdRenderer
import app.functional.ValueConsumer
import api.ValueHolder
import app.util.text.codec.bytes.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import common.text.StringDecoder

/**
 * Both holds and implements EsContentAdViewBinding, so each override delegates to the held value
 * of the same type.
 */
class SplashAdController private constructor() : ValueHolder<EsContentAdViewBinding>(), EsContentAdViewBinding {

    companion object {
        /**
         * The lazy default mode is synchronized, so concurrent first accesses still create only
         * one controller.
         */
        val instance: SplashAdController by lazy { SplashAdController() }

        /**
         * The instance property already produces a JVM getter named getInstance, so this function
         * needs another JVM name to avoid a clash.
         */
        @JvmName("obtainInstance")
        fun getInstance(): SplashAdController = instance

        /** The controller, as the ad SDK's start-up installs its implementation in it (`sdk.adSdk = ...`). */
        val sdk: SplashAdController
            get() = instance

        init {
            StringDecoder.decode(byteArrayOf(), 148)
        }
    }

    /** The installed ad implementation (the held value). */
    var adSdk: EsContentAdViewBinding?
        get() = value
        set(v) {
            // Setting null puts every call back on its failure branch.
            value = v
        }

    override fun bindAd(
        adSlot: AdSlot,
        host: NativeHost,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        // Logging runs before the null check, so each bind is logged whether or not an
        // implementation is installed.
        AdLogger.info(
            StringDecoder.decode(byteArrayOf(), 101),
            TextDecoder.decode(byteArrayOf(), 211) + adSlot
        )

        // Reading the value once lets the check and the call use the same object, even if adSdk is
        // replaced in between.
        val instance = this.value
        if (null == instance) {
            consumer.accept(
                AdStateResult(
                    value = adSlot,
                    status = AdStatus.ERROR,
                    message = StringDecoder.decode(byteArrayOf(), 252)
                )
            )
            return null
        } else {
            // Only the bind path wraps the consumer before forwarding it; loadAd passes its
            // consumer through unchanged.
            return instance.bindAd(adSlot, host, CameraPresenter(consumer))
        }
    }

    override fun loadAd(
        slotId: String,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): Boolean {
        AdLogger.info(
            StringDecoder.decode(byteArrayOf(), 253),
            StringDecoder.decode(byteArrayOf(), 61) + slotId
        )

        val instance = this.value
        return if (null == instance) {
            consumer.accept(
                AdStateResult(
                    AdSlot(slotId),
                    AdStatus.ERROR,
                    TextDecoder.decode(byteArrayOf(), 220)
                )
            )
            // False tells the caller that no load was started.
            false
        } else {
            instance.loadAd(slotId, consumer)
        }
    }

    override fun showAd(scrollable: Boolean): Boolean {
        val contentAdViewBinding = this.value
        return if (contentAdViewBinding == null) {
            AdLogger.info(
                TextDecoder.decode(byteArrayOf(), 159),
                TextDecoder.decode(byteArrayOf(), 15)
            )
            false
        } else {
            contentAdViewBinding.showAd(scrollable)
        }
    }

    override fun hasAd(slotId: String): Boolean {
        val instance = this.value
        return if (null == instance) {
            AdLogger.info(
                TextDecoder.decode(byteArrayOf(), 12),
                TextDecoder.decode(byteArrayOf(), 225)
            )
            false
        } else {
            instance.hasAd(slotId)
        }
    }

    /**
     * Differs from requestAdForGroup only in wrapping the target as an ActivityHost instead of a
     * ViewGroupHost.
     */
    fun requestAdForActivity(
        id: String, act: Activity,
        config: LifecycleOwner,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        return bindAd(
            AdSlot(id, config),
            ActivityHost(act),
            consumer
        )
    }

    fun requestAdForGroup(
        id: String, host: ViewGroup,
        config: LifecycleOwner,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        return bindAd(
            AdSlot(id, config),
            ViewGroupHost(host),
            consumer
        )
    }

    /**
     * 某广告位是否已有可展示的广告
     */
    fun isAdLoaded(slotId: String): Boolean {
        return hasAd(slotId)
    }

    /**
     * 预加载广告，并把加载状态交给 consumer
     */
    fun registerPreloadCallback(slotId: String, consumer: ValueConsumer<AdStateResult<*>>): Boolean {
        // The new lambda adapts the star-projected consumer to the
        // ValueConsumer<AdStateResult<AdSlot>> type that loadAd requires.
        return loadAd(slotId, ValueConsumer<AdStateResult<AdSlot>> { consumer.accept(it) })
    }

    /**
     * 使用默认回调加载广告
     */
    fun canLoad(slotId: String): Boolean {
        // AppState.instance receives the load states as the shared consumer.
        return loadAd(slotId, AppState.instance)
    }

    /**
     * For example, requestAd("x", h, consumer = c) binds AdSlot("x", null, null) with priority 320
     * and weight 0.
     */
    fun requestAd(
        id: String, host: NativeHost,
        config: LifecycleOwner? = null, parent: NativeAdRenderer? = null,
        priority: Int = 320, weight: Int =
            0, consumer:
        ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        val adSlot = AdSlot(id, config, parent)
        // Priority and weight are set after construction, before bindAd reads the slot.
        adSlot.priority = priority
        adSlot.weight = weight
        return bindAd(adSlot, host, consumer)
    }

    /**
     * 创建广告位并先交给 slotConsumer，再进行绑定
     */
    fun createAndBindAd(
        id: String, host: NativeHost,
        config: LifecycleOwner,
        slotConsumer: ValueConsumer<AdSlot>,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        val adSlot = AdSlot(id, config)
        // The slot is passed on before binding, so changes slotConsumer makes to it are in place
        // when bindAd runs.
        slotConsumer.accept(adSlot)
        return bindAd(adSlot, host, consumer)
    }

    /**
     * 在 host 中展示某广告位的广告，状态依次交给各 consumer
     */
    fun showAd(
        slotId: String, host: NativeHost, activity: Activity,
        vararg consumers: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        // In this case bindAd is not called, so no consumer gets any state, not even ERROR.
        if (activity.isFinishing) {
            return null
        }
        // States go to the consumers in argument order, and with no consumers they are dropped.
        return bindAd(AdSlot(slotId), host, ValueConsumer { result ->
            consumers.forEach { it.accept(result) }
        })
    }

    /** Whether an ad for this slot is already held (the flow then shows it rather than loading one). */
    fun shouldBlock(slotId: String): Boolean = hasAd(slotId)

    /** Shows the ad of this slot in [host] through [renderer], for as long as [owner] lives; states go to [callback]. */
    fun load(
        slotId: String, host: NativeHost, owner: LifecycleOwner, renderer: NativeAdRenderer,
        callback: ValueConsumer<in AdStateResult<AdSlot>>
    ): HostCallback? {
        // The lambda adapts a callback declared with an in-projection, so it can also accept a
        // supertype of AdStateResult<AdSlot>; priority and weight keep their defaults.
        return requestAd(slotId, host, owner, renderer, consumer = ValueConsumer { callback.accept(it) })
    }

    /** Whether an ad of this slot is cached. */
    fun contains(slotId: String): Boolean = hasAd(slotId)

    /** Drops the cached ad of this slot. */
    fun remove(slotId: String) {
        // Unlike hasAd and showAd, nothing is logged here when no implementation is installed.
        this.value?.removeAd(slotId)
    }

    /** A host of this slot's ad in [contentBinder], drawn by [extra], living as long as [loader]. */
    fun createHost(
        source: String, contentBinder: NativeHost, loader: LifecycleOwner, extra: NativeAdRenderer,
        statusListener: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? {
        // Works like load, but passes the listener to requestAd without wrapping it.
        return requestAd(source, contentBinder, loader, extra, consumer = statusListener)
    }

    object Factory {
        /**
         * Returns the same singleton, never a new controller.
         */
        fun create(): SplashAdController = instance
    }
}
