/*
 * Maps an integer code to a name and sends it out as an event. register looks up the name, builds
 * event params from it, adds the name again under a second key, and hands the params to
 * EventDispatcher.
 */
package app.ui.util

import app.proxy.cache.EventDispatcher
import app.strings.calls.core.DecodingCalls
import app.strings.codec.core.impl.StringDecoder
import lib.text.ByteTextSource

object NameRegistry {

    @JvmStatic
    fun register(code: Int) {
        val name = nameFor(code)
        val event = DecodingCalls.createParams(byteArrayOf(), 240, name)
        event.put(StringDecoder.decode(byteArrayOf(), 142), name)
        DecodingCalls.dispatch(byteArrayOf(), 137, EventDispatcher, event)
    }

    @JvmStatic
    fun nameFor(code: Int): String {
        // Only codes 2 and 4 have their own names; every other code falls to the default.
        return when (code) {
            2 -> ByteTextSource.decode(byteArrayOf(-108, -59), 197)
            4 -> StringDecoder.decode(byteArrayOf(), 196)
            else -> StringDecoder.decode(byteArrayOf(), 118)
        }
    }

}
