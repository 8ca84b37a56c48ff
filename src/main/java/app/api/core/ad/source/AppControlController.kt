package app.api.core.ad.source

import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Keeps the ad page's request up to date with the ad's states: its source and last message;
 * an ad that errs or can't be shown cancels the request.
 */
class AppControlController(private val request: AdActivity.AdRequest) :
    ValueConsumer<AdStateResult<AdSlot>> {
    override fun accept(result: AdStateResult<AdSlot>) {
        request.source = result.value.source.name
        request.message = result.message
        if (result.status == AdStatus.ERROR || result.status == AdStatus.SHOW_FAILED) {
            request.cancelled = true
        }
    }
}
