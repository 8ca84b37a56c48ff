package app.ad.dialog

import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

/** Takes the ad dialog's slot before it is bound: the dialog starts not ready. */
class ResetConsumer(private val fragment: AdDialogFragment) : ValueConsumer<AdSlot> {
    override fun accept(t: AdSlot) {
        fragment.params.isReady = false
    }
}
