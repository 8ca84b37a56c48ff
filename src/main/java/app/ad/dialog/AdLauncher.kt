package app.ad.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ads.splash.SplashAdController
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Shows the ad of a key over an activity through [SplashAdController] and reports each [AdStatus] to the caller.
 */
object AdLauncher {

    @JvmStatic
    fun showAd(activity: FragmentActivity, adKey: String, consumer: ValueConsumer<in AdStatus>) {
        SplashAdController.instance.requestAdForActivity(
            adKey,
            activity,
            activity,
            ValueConsumer<AdStateResult<AdSlot>> { consumer.accept(it.status) }
        )
    }

    /** Whether an ad of the key is ready to show. */
    @JvmStatic
    fun isCached(adKey: String): Boolean = SplashAdController.instance.hasAd(adKey)

    /**
     * Shows the ad of [adKey] when [context] is an activity; otherwise reports [AdStatus.ERROR].
     */
    @JvmStatic
    fun launchAdByKey(context: Context, adKey: String, wrapped: Boolean, consumer: ValueConsumer<in AdStatus>) {
        if (context is FragmentActivity) {
            showAd(context, adKey, consumer)
        } else {
            consumer.accept(AdStatus.ERROR)
        }
    }
}
