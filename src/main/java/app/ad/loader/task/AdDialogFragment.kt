package app.ad.loader.task

import app.functional.ValueConsumer
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * One pending ad state for a callback; accepting it delivers the state.
 */
class AdDialogFragment(
    private val status: AdStatus,
    private val callback: AdCallback,
    private val message: String
) : ValueConsumer<Boolean> {
    override fun accept(t: Boolean) {
        callback.onStatusChanged(status, message)
    }
}
