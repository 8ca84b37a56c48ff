/*
 * Receives each ad state result and passes only its status on to the status listener of the given
 * NativeAdAdapter, so one listener sees status changes from every host that adapter creates.
 */
package app.ui.ad

import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdSource
import app.functional.ValueConsumer

class AdStatusConsumer(val adapter: NativeAdAdapter) : ValueConsumer<AdStateResult<AdSlot>> {
    override fun accept(value: AdStateResult<AdSlot>) {
        val stateResult = value.value
        val adSource: AdSource = stateResult.source
        adapter.statusListener.accept(value.status)
    }
}
