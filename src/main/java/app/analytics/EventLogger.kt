/*
 * Builds analytics parameter maps and passes them, with EventDispatcher, to ByteTextSource for
 * logging. Each public method takes the same path: create a ParamMap through ByteTextSource from a
 * byte array, a number and one caller string, put the caller strings under keys returned by
 * StringDecoder or StringCipher, then hand the map to one of two ByteTextSource logging calls. The
 * object keeps no state between calls.
 */
package app.analytics

import android.content.Context
import app.collection.ParamMap
import app.framework.AppComponentHolder
import app.proxy.cache.EventDispatcher
import app.text.cipher.StringCipher
import app.text.decoder.StringDecoder
import app.text.outline.ByteTextSource

object EventLogger {

    /**
     * Stores value and extra under separate keys, so both reach the logged map even though extra
     * also seeds it.
     */
    fun logShare(value: String, extra: String) {
        val params: ParamMap = ByteTextSource.newParams(byteArrayOf(), 190, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 195), value)
        params.put(StringDecoder.decode(byteArrayOf(), 194), extra)
        ByteTextSource.logEventWithDispatcher(byteArrayOf(), 245, EventDispatcher, params)
    }

    /**
     * This is the only method with one argument, and value both seeds the map and is stored under
     * a single key.
     */
    fun logView(value: String) {
        val params: ParamMap = ByteTextSource.newParams(byteArrayOf(), 218, value)
        params.put(StringCipher.decode(byteArrayOf(), 118), value)
        ByteTextSource.logEventTagged(byteArrayOf(), 176, EventDispatcher, params)
    }

    fun logSelect(value: String, extra: String) {
        val params: ParamMap = ByteTextSource.createParams(byteArrayOf(), 91, extra)
        params.put(StringCipher.decode(byteArrayOf(), 164), value)
        params.put(StringDecoder.decode(byteArrayOf(), 248), extra)
        ByteTextSource.logEventWithDispatcher(byteArrayOf(), 177, EventDispatcher, params)
    }

    fun logDismiss(value: String, extra: String) {
        val params: ParamMap = ByteTextSource.createParams(byteArrayOf(), 98, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 217), value)
        params.put(StringCipher.decode(byteArrayOf(), 109), extra)
        ByteTextSource.logEventWithDispatcher(byteArrayOf(), 230, EventDispatcher, params)
    }

    /**
     * This method and logView are the only ones that finish with logEventTagged rather than
     * logEventWithDispatcher.
     */
    fun logSearch(value: String, extra: String) {
        val params: ParamMap = ByteTextSource.createParams(byteArrayOf(), 3, extra)
        params.put(StringCipher.decode(byteArrayOf(), 81), value)
        params.put(StringCipher.decode(byteArrayOf(), 76), extra)
        ByteTextSource.logEventTagged(byteArrayOf(), 226, EventDispatcher, params)
    }

    fun logClick(value: String, extra: String) {
        val params: ParamMap = ByteTextSource.createParams(byteArrayOf(), 36, extra)
        params.put(StringCipher.decode(byteArrayOf(), 55), value)
        params.put(StringDecoder.decode(byteArrayOf(), 31), extra)
        ByteTextSource.logEventWithDispatcher(byteArrayOf(), 99, EventDispatcher, params)
    }

    /**
     * Because this is a getter, every read asks AppComponentHolder for the Context rather than
     * caching one.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()
}
