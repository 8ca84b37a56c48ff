/*
 * Accepts a value only by casting it to AdStatus, so a value of any other type throws
 * ClassCastException.
 */
package app.scenes.landing.header

import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusConsumer<T> : ValueConsumer<T> {

    override fun accept(o: T) {
        o as AdStatus
    }

    companion object {

        @JvmField
        val instance = AdStatusConsumer<Any>()
    }
}
