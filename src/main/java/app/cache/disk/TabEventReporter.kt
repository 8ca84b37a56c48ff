package app.cache.disk

import app.proxy.cache.EventDispatcher

class TabEventReporter(val adapter: TabPagerAdapter?) : Consumer<Int?> {
    override fun accept(value: Int?) {
        value?.let { index ->
            adapter?.let {
                val tab: Tab = it.tabs[index]
                EventDispatcher.dispatchEvent(ByteStringDecoder.decode(byteArrayOf(), 49), mapOf(
                    StringDecoder.decode(byteArrayOf(), 192) to tab.code,
                    StringDecoder.decode(byteArrayOf(), 139) to tab.name
                ))
            }
        }
    }
}
