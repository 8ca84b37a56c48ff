package app.wallpaper.detail.ui

import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import app.text.codec.ByteDecoder
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import support.text.StringDecoder

internal class WallpaperTabListener(private val fragment: WallpaperFragment) :
    TabLayout.oO0Ooo {
    // Tab unselected
    override fun o0Ooo000(tab: TabLayout.Tab?) {
        fragment.updateTabStyle(tab, false)
    }

    // Tab reselected
    override fun o00Oo(tab: TabLayout.Tab?) {
    }

    // Tab selected: log, track the event and highlight the tab
    override fun oOoOoOo(tab: TabLayout.Tab?) {
        LogProvider.getInstance().logError("${StringDecoder.decode(byteArrayOf(), 28)}${tab?.oO0Ooo}${StringDecoder.decode(byteArrayOf(), 188)}${tab?.oOoOoOo}")
        EventDispatcher.dispatch(
            ByteDecoder.decode(
                byteArrayOf(),
                202
            )
        )
        tab?.let {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(
                    byteArrayOf(), 173
                ), mapOf(Pair(StringDecoder.decode(byteArrayOf(), 132), it.oOoOoOo.toString()))
            )
        }
        fragment.updateTabStyle(tab, true)
    }
}
