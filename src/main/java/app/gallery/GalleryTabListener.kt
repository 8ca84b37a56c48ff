/*
 * Handles tab selections on the gallery screen by writing a debug line with the selected position.
 * For positions 0 and 1 it also logs a separate EventDispatcher event. Unselect and reselect are
 * ignored.
 */
package app.gallery

import app.lib.common.base.util.log.AppLog
import app.proxy.cache.EventDispatcher
import app.text.ByteTextSource
import app.util.StringDecoder
import com.google.android.material.tabs.TabLayout

class GalleryTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        AppLog.debug(
            StringDecoder.decode(byteArrayOf(), 166) + tab?.position
        )
        // A null tab, or a position other than 0 or 1, produces only the debug line.
        if (tab != null && tab.position == 0) {
            EventDispatcher.logError(
                StringDecoder.decode(byteArrayOf(), 99)
            )
        } else if (tab != null && tab.position == 1) {
            EventDispatcher.logError(
                ByteTextSource.decode(byteArrayOf(), 89)
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
