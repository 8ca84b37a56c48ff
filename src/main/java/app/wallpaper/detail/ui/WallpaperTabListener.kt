/*
 * Keeps a wallpaper fragment's tab styling in step with selection and reports each selection. A
 * selected tab gets the highlighted style and an unselected tab loses it. A selection also writes
 * a log line and dispatches tracking events, and reselection does nothing.
 */
package app.wallpaper.detail.ui

import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import codec.bytes.ByteDecoder
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import support.text.StringDecoder

internal class WallpaperTabListener(private val fragment: WallpaperFragment) :
    TabLayout.OnTabSelectedListener {
    // Tab unselected
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.updateTabStyle(tab, false)
    }

    // Tab reselected
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    // Tab selected: log, track the event and highlight the tab
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The log line joins two decoded fragments with the tab's position and text, which print
        // as null if the tab is null.
        LogProvider.logger.logError("${StringDecoder.decode(byteArrayOf(), 28)}${tab?.position}${StringDecoder.decode(byteArrayOf(), 188)}${tab?.text}")
        EventDispatcher.dispatch(
            ByteDecoder.decode(
                byteArrayOf(),
                202
            )
        )
        // The event that carries the tab text as a map value is sent only for a non-null tab,
        // while the plain dispatch above always runs.
        tab?.let {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(
                    byteArrayOf(), 173
                ), mapOf(Pair(StringDecoder.decode(byteArrayOf(), 132), it.text.toString()))
            )
        }
        // The style is updated even for a null tab, so updateTabStyle must accept null.
        fragment.updateTabStyle(tab, true)
    }
}
