/*
 * Tab-selection callback that keeps a MagicCameraFragment in step with its TabLayout. Selecting a
 * tab stores its index on the fragment, logs and reports the choice, then restyles the tab.
 * Unselecting only restyles.
 */
package app.magic.observer

import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import app.cache.LogProvider
import app.storage.kv.EventReporter
import app.proxy.cache.EventDispatcher
import app.util.codec.ByteDecoder
import lib.codec.StringDecoder

class MagicCameraTabListener(val fragment: MagicCameraFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.updateTabStyle(tab, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The non-null assertion throws on a null tab, so tab is smart-cast to non-null for the
        // text reads below.
        fragment.selectedIndex = tab?.position!!
        LogProvider.logger.logError(
            StringDecoder.decode(byteArrayOf(), 46) + fragment.selectedIndex +
                StringDecoder.decode(byteArrayOf(), 208) + tab.text
        )
        EventReporter.reportSecondary()
        EventDispatcher.dispatchEvent(
            ByteDecoder.decode(byteArrayOf(), 95),
            mapOf(StringDecoder.decode(byteArrayOf(), 240) to tab.text.toString())
        )

        fragment.updateTabStyle(tab, true)
    }
}
