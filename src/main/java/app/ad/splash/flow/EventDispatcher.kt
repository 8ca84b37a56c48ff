/*
 * Logs each ad state result, reports an analytics event picked by the status ordinal, then passes
 * the status on to the delegate. Ordinals other than 3, 4, 6 and 7 report nothing but are still
 * forwarded.
 */
package app.ad.splash.flow

import app.ad.model.AdStateResult
import app.boot.task.StringKeys
import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher.dispatchEvent
import app.text.ByteDecoder
import app.text.ByteTextSource
import app.strings.XorStrings

class EventDispatcher<T>(
    private val analytics: AuthViewModel,
    private val eventName: String?,
    private val delegate: ValueConsumer<T?>?
) : ValueConsumer<AdStateResult<*>?> {
    override fun accept(result: AdStateResult<*>?) {
        val logger = StringKeys.secondStore
        // decoded in place
        val labelBytes = byteArrayOf()
        XorStrings.xorDecode(labelBytes, 231)
        // The log line joins the shared prefix, a decoded label, eventName, a second decoded piece
        // and the result, so a null result is logged as "null" before the dereference below
        // throws.
        logger.log(
            AuthViewModel.logPrefix + " " + String(labelBytes, Charsets.UTF_8) + eventName + byteArrayOf().let { ByteDecoder.decode(it, 243) } + result
        )
        // branches keyed by the status ordinal
        when (result!!.status.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                dispatchEvent(ByteTextSource.TextBuilderUtil.build(bytes, 146, bytes, Charsets.UTF_8), analytics.params)
            }
            4 -> {
                val bytes = byteArrayOf()
                dispatchEvent(ByteTextSource.TextBuilderUtil.build(bytes, 207, bytes, Charsets.UTF_8), analytics.params)
            }
            6 -> {
                val bytes = byteArrayOf()
                dispatchEvent(ByteTextSource.TextBuilderUtil.build(bytes, 251, bytes, Charsets.UTF_8), analytics.params)
            }
            7 -> {
                val bytes = byteArrayOf()
                // Only this branch uses addParam with the result's message instead of the plain
                // params.
                dispatchEvent(ByteTextSource.TextBuilderUtil.build(bytes, 215, bytes, Charsets.UTF_8), analytics.addParam(result.message))
            }
            else -> {
            }
        }
        // The delegate must be non-null and must accept an AdStatus, since the status is cast
        // unchecked to T.
        delegate!!.accept(result.status as T)
    }
}
