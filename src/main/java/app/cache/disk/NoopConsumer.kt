/*
 * Accepts a value by casting it to AdStateResult and does nothing else with it.
 */
package app.cache.disk

import app.ad.model.AdStateResult
import app.functional.ValueConsumer

object NoopConsumer : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val result = value as AdStateResult<*>
    }
}
