/*
 * Invokes the callback only when a non-null AdStatus arrives with ordinal 6; nulls and other
 * statuses are ignored.
 */
package app.magic.observer

import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(private val callback: () -> Unit) : ValueConsumer<T> {
    override fun accept(value: T) {
        val status = value as AdStatus?
        if (status != null && status.ordinal == 6) callback()
    }

}
