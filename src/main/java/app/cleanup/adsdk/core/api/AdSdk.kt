package app.cleanup.adsdk.core.api

import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import ads.splash.EsContentAdViewBinding
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

/**
 * The ad implementation installed in SplashAdController: the same role as [EsContentAdViewBinding],
 * with the SDK's member names (debug switch, whether a slot can show, load, a session in a host).
 */
interface AdSdk : EsContentAdViewBinding {
    fun setDebugEnabled(enabled: Boolean): Boolean

    /** Whether an ad of this key can be shown now. */
    fun showAd(adKey: String): Boolean

    fun createSession(
        request: AdSlot, host: NativeHost,
        callback: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback?

    override fun bindAd(
        adSlot: AdSlot,
        host: NativeHost,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback? = createSession(adSlot, host, consumer)

    override fun showAd(scrollable: Boolean): Boolean = setDebugEnabled(scrollable)

    override fun hasAd(slotId: String): Boolean = showAd(slotId)
}
