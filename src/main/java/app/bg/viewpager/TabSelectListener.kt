package app.bg.viewpager

import app.cache.LogProvider
import app.codec.TextDecoder
import app.proxy.cache.EventDispatcher
import app.storage.kv.EventReporter
import app.text.StringDecoder
import com.google.android.material.tabs.TabLayout

class TabSelectListener : TabLayout.oO0Ooo {

    override fun oOoOoOo(tab: TabLayout.Tab?) {
        LogProvider.logger.log(StringDecoder.decode(byteArrayOf(), 14) + tab?.oO0Ooo + TextDecoder.decode(
            byteArrayOf(), 132
        ) + tab?.oOoOoOo.toString())

        EventReporter.reportSecondary()

        if (tab != null) {
            EventDispatcher.dispatchEvent(TextDecoder.decode(byteArrayOf(), 96), mapOf(TextDecoder.decode(byteArrayOf(), 254) to tab.oOoOoOo.toString()))
        }

    }

    override fun o00Oo(tab: TabLayout.Tab?) {

    }

    override fun o0Ooo000(tab: TabLayout.Tab?) {

    }


}
