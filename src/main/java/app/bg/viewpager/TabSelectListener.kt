/*
 * On tab selection it logs the tab's text and position, reports through EventReporter, and
 * dispatches an event that carries the position as a string. Unselect and reselect do nothing.
 */
package app.bg.viewpager

import app.cache.LogProvider
import app.codec.TextDecoder
import app.proxy.cache.EventDispatcher
import app.storage.kv.EventReporter
import app.text.StringDecoder
import com.google.android.material.tabs.TabLayout

class TabSelectListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        LogProvider.logger.log(StringDecoder.decode(byteArrayOf(), 14) + tab?.text + TextDecoder.decode(
            byteArrayOf(), 132
        ) + tab?.position.toString())

        EventReporter.reportSecondary()

        // A null tab skips the event, but the log line above still runs and prints null for both
        // text and position.
        if (tab != null) {
            EventDispatcher.dispatchEvent(TextDecoder.decode(byteArrayOf(), 96), mapOf(TextDecoder.decode(byteArrayOf(), 254) to tab.position.toString()))
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


}
