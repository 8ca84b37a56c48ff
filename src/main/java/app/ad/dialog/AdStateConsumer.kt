package app.ad.dialog

import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * The ad dialog's consumer of the shown ad's states: hands each on to the dialog's caller; once the ad has
 * loaded the dialog counts as ready, and when the ad closes or fails the dialog reports it and goes.
 */
class AdStateConsumer(private val fragment: AdDialogFragment) : ValueConsumer<AdStateResult<AdSlot>> {
    override fun accept(t: AdStateResult<AdSlot>) {
        if (t.status == AdStatus.LOAD_SUCCESS) {
            fragment.params.isReady = true
        }
        fragment.resultConsumer?.accept(t)
        when (t.status) {
            AdStatus.CLOSE, AdStatus.ERROR, AdStatus.SHOW_FAILED -> {
                fragment.resultConsumer = null
                fragment.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }
}
