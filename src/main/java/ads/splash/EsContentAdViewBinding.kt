package ads.splash

import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

/**
 * The ad implementation [SplashAdController] hands its calls on to.
 */
interface EsContentAdViewBinding {
    fun bindAd(
        adSlot: AdSlot,
        host: NativeHost,
        consumer: ValueConsumer<AdStateResult<AdSlot>>
    ): HostCallback?

    fun loadAd(slotId: String, consumer: ValueConsumer<AdStateResult<AdSlot>>): Boolean

    fun showAd(scrollable: Boolean): Boolean

    fun hasAd(slotId: String): Boolean

    /** Drops the cached ad of this slot. */
    fun removeAd(slotId: String) {}
}
