/*
 * Reports one named event. It builds a parameter map through TextBuilderUtil, adds the event name
 * to it, and passes the map with EventDispatcher to TextBuilderUtil.dispatch.
 */
package app.analytics2

import android.content.Context
import app.framework.AppComponentHolder
import app.proxy.cache.EventDispatcher
import app.util.text.TextBuilderUtil
import app.util.codec.ByteDecoder

/**
 * Sends events through [EventDispatcher].
 */
object EventReporter {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun reportEvent(event: String) {
        val params = TextBuilderUtil.createParams(byteArrayOf(), 180, event)
        // The event name is also put into the map under a key that ByteDecoder produces on every
        // call.
        params.put(
            ByteDecoder.decode(byteArrayOf(), 23),
            event
        )
        TextBuilderUtil.dispatch(byteArrayOf(), 135, EventDispatcher, params)
    }

    /** Sends [event]: the form the magic-camera result page calls. */
    fun report(event: String) = reportEvent(event)
}
