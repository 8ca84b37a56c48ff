/*
 * Reacts to ad state results by logging each one, sending a tracking event through EventDispatcher
 * for a few status ordinals, and then passing the status on to the wrapped consumer. The provider
 * supplies the event parameters, and for ordinal 7 it also adds the result's message to them.
 */
package app.ad.splash.flow

import app.ad.model.AdStateResult
import app.boot.task.StringKeys
import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher
import app.strings.ByteCipher
import app.text.builder.TextBuilderUtil
import app.text.decode.StringDecoder
import runtime.text.Charsets

class ActionConsumer<T>(
    val provider: AuthViewModel,
    val eventName: String,
    val next: ValueConsumer<Any?>
) : ValueConsumer<AdStateResult<*>> {

    override fun accept(value: AdStateResult<*>) {
        val label = byteArrayOf()
        ByteCipher.decode(label, 197)
        // The log line joins the shared prefix, a decoded label, eventName, a decoded separator
        // and the whole result, so every call is logged whatever its status.
        StringKeys.secondStore.log(
            "${AuthViewModel.logPrefix} " + String(label, Charsets.DEFAULT) + eventName +
                StringDecoder.decode(byteArrayOf(), 253) + value
        )
        // Branches on the ordinal of the status enum
        when (value.status.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                EventDispatcher.dispatchEvent(TextBuilderUtil.decode(bytes, 9, bytes, Charsets.DEFAULT), provider.params)
            }
            4 -> {
                val bytes = byteArrayOf()
                EventDispatcher.dispatchEvent(TextBuilderUtil.decode(bytes, 201, bytes, Charsets.DEFAULT), provider.params)
            }
            6 -> {
                val bytes = byteArrayOf()
                EventDispatcher.dispatchEvent(TextBuilderUtil.decode(bytes, 222, bytes, Charsets.DEFAULT), provider.params)
            }
            // Only ordinal 7 sends extended parameters: addParam folds value.message into them,
            // while ordinals 3, 4 and 6 send provider.params unchanged.
            7 -> {
                val bytes = byteArrayOf()
                val eventKey = TextBuilderUtil.decode(bytes, 51, bytes, Charsets.DEFAULT)
                val extended = provider.addParam(value.message)
                EventDispatcher.dispatchEvent(eventKey, extended)
            }

            else -> {
            }
        }
        // This runs after the when block for every status, including unmatched ones. Note that
        // next gets value.status, not the whole result.
        next.accept(value.status)
    }
}
