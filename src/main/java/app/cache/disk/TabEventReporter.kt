/*
 * Dispatches an event carrying the code and name of the tab at the given index through
 * EventDispatcher; a null adapter skips it.
 */
package app.cache.disk

import app.proxy.cache.EventDispatcher
import strings.decoding.ByteStringDecoder
import text.codec.StringDecoder

class TabEventReporter(val adapter: TabPagerAdapter?) : o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo<Int> {
    override fun accept(value: Int) {
        value.let { index ->
            adapter?.let {
                // The index must be a valid position in the adapter's tabs.
                val tab: StatusResult = it.tabs[index]
                EventDispatcher.dispatchEvent(ByteStringDecoder.decode(byteArrayOf(), 49), mapOf(
                    StringDecoder.decode(byteArrayOf(), 192) to tab.code,
                    StringDecoder.decode(byteArrayOf(), 139) to tab.name
                ))
            }
        }
    }
}
