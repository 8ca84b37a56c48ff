package app.gallery

import app.lib.common.base.util.log.AppLog
import app.proxy.cache.EventDispatcher
import app.text.ByteTextSource
import app.util.StringDecoder
import com.google.android.material.tabs.TabLayout

class GalleryTabListener : TabLayout.oO0Ooo {
    override fun oOoOoOo(tab: TabLayout.Tab?) {
        AppLog.debug(
            StringDecoder.decode(byteArrayOf(), 166) + tab?.oO0Ooo
        )
        if (tab != null && tab.oO0Ooo == 0) {
            EventDispatcher.logError(
                StringDecoder.decode(byteArrayOf(), 99)
            )
        } else if (tab != null && tab.oO0Ooo == 1) {
            EventDispatcher.logError(
                ByteTextSource.decode(byteArrayOf(), 89)
            )
        }
    }

    override fun o00Oo(tab: TabLayout.Tab?) {}
    override fun o0Ooo000(tab: TabLayout.Tab?) {}
}
