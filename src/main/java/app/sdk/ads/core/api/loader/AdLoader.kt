package app.sdk.ads.core.api.loader

import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import ads.splash.SplashAdController
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

/** Loads and shows ads through the app's ad facade ([SplashAdController]). */
class AdLoader private constructor() {

    /** Shows the ad of [adKey] in [container] while [activity] lives; the slot goes to [slotConsumer] first. */
    fun showInContainer(
        adKey: String,
        container: NativeHost,
        activity: FragmentActivity,
        slotConsumer: ValueConsumer<AdSlot>,
        consumer: ValueConsumer<in AdStateResult<AdSlot>>
    ): HostCallback? = SplashAdController.instance.createAndBindAd(
        adKey, container, activity, slotConsumer, ValueConsumer { consumer.accept(it) }
    )

    /** Loads the ad of [adId]; its load states go to [consumer]. */
    fun load(adId: String, consumer: ValueConsumer<in AdStateResult<AdSlot>>): Boolean =
        SplashAdController.instance.loadAd(adId, ValueConsumer { consumer.accept(it) })

    /** Loads the ad of [adId] ahead of its use. */
    fun preload(adId: String): Boolean = SplashAdController.instance.canLoad(adId)

    companion object {
        private val instance = AdLoader()

        @JvmStatic
        fun getInstance(): AdLoader = instance
    }
}
