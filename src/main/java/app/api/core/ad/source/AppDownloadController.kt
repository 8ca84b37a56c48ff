package app.api.core.ad.source

import android.app.Activity
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Closes the ad page once its ad is over: closed, failed to show, or in error.
 */
class AppDownloadController(
    private val activity: Activity,
    private val request: AdActivity.AdRequest
) : ValueConsumer<AdStateResult<AdSlot>> {
    override fun accept(result: AdStateResult<AdSlot>) {
        when (result.status) {
            AdStatus.CLOSE, AdStatus.SHOW_FAILED, AdStatus.ERROR -> {
                request.ready = false
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            else -> {}
        }
    }
}
