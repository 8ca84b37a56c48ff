/*
 * Tab listener for the host activity: on selection it logs the event with the tab's text, leaves
 * editing mode, and scrolls the thumbnail list to the first item of the group whose index equals
 * the tab position.
 */
package app.changebg.edit.handler

import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import com.google.android.material.tabs.TabLayout
import app.background.edit.BackgroundEditActivity
import support.text.StringDecoder

class TabSelectedListener(private val host: BackgroundEditActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 214))
        tab?.let {
            EventDispatcher.logEvent(
                StringDecoder.decode(byteArrayOf(), 107),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 6) to it.text.toString()
                )
            )
        }
        host.isEditing = false
        // Throws if tab is null, after the events have already been dispatched; the position
        // indexes the group map built from the image list.
        val int = tab?.position!!
        LogProvider.logger.log("")
        host.cache.filterKeys { it == int }.forEach { (_, pos) ->
            LogProvider.logger
                .log(StringDecoder.decode(byteArrayOf(), 242) + pos[0])
            host.binding.thumbnails.list
                .scrollToPosition(pos[0])
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
