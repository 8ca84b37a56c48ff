/*
 * Adapts a ValueConsumer to an AdStatus callback by reading the status from each accepted
 * AdStateResult.
 */
package app.ad.callback

import app.ad.model.AdStateResult
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdResultConsumer<T>(
    private val callback: (AdStatus) -> Unit
) : ValueConsumer<T> {
    override fun accept(value: T) {
        // Any other value type fails this cast with ClassCastException.
        value as AdStateResult<*>
        callback(value.status)
    }
}
