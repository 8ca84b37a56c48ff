/*
 * Sends analytics through EventDispatcher. reportEvent and reportPage each build a parameter map
 * with TextBuilderUtil, add the given name under a decoded key, and dispatch the map. clearAll
 * passes a decoded string to EventDispatcher.logError.
 */
package app.storage4

import android.content.Context
import app.framework.AppComponentHolder
import app.proxy.cache.EventDispatcher
import app.util.text.TextBuilderUtil
import app.util.codec.ByteDecoder

/**
 * Sends events and page reports through [EventDispatcher].
 */
object EventTracker {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun reportEvent(event: String) {
        val params = TextBuilderUtil.createParams(byteArrayOf(), 33, event)
        params.put(ByteDecoder.decode(byteArrayOf(), 199), event)
        TextBuilderUtil.dispatch(byteArrayOf(), 2, EventDispatcher, params)
    }

    fun reportPage(page: String) {
        val params = TextBuilderUtil.createParams(byteArrayOf(), 117, page)
        // Unlike reportEvent, this key comes from oooooOo.ooOO00OO.o00Oo.o0o00oO0 rather than from
        // ByteDecoder.
        params.put(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 247), page)
        TextBuilderUtil.dispatch(byteArrayOf(), 54, EventDispatcher, params)
    }

    fun clearAll() {
        EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 223))
    }
}
