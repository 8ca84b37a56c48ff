package app.sdk.common.ad.page

import android.app.Activity
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.AdActivity

/** Opens the full-screen ad page ([AdActivity]) for a request; its states go to [consumer]. */
object AdPageLauncher {
    @JvmStatic
    fun launch(
        activity: Activity,
        request: AdActivity.AdRequest,
        @Suppress("UNUSED_PARAMETER") newTask: Boolean,
        consumer: ValueConsumer<in AdStateResult<AdSlot>>
    ) {
        AdActivity.startActivity(activity, request, ValueConsumer { consumer.accept(it) })
    }
}
