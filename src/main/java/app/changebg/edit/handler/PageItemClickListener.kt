/*
 * Handles taps on thumbnails. It logs each position, and when that position differs from the
 * host's selectedIndex it dispatches an event carrying the item's name. It then moves both
 * selections to the position, refreshes the list, and writes the item's url and name into the view
 * model.
 */
package app.changebg.edit.handler

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.background.edit.BackgroundEditActivity
import app.cache.LogProvider
import app.folder.adapter.ThumbnailAdapter
import app.proxy.cache.EventDispatcher
import app.util.strings.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.Pair
import support.strings.TextDecoder

class PageItemClickListener(val host: BackgroundEditActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val provider = LogProvider
        provider.logger.log(TextDecoder.decode(byteArrayOf(), 176) + position)

        // Tapping the item that is already selected only logs; no event, refresh or view model
        // update follows.
        if (host.selectedIndex != position) {
            EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 52))
            val eventName = StringDecoder.decode(byteArrayOf(), 81)
            val paramKey = TextDecoder.decode(byteArrayOf(), 250)
            // The position indexes host.items directly, so the adapter's rows must match that list
            // in size and order.
            val obj = host.items[position].name
            val t = Pair(paramKey, obj)
            val map = mapOf(t)
            EventDispatcher.dispatchEvent(eventName, map)
            (adapter as ThumbnailAdapter).selectedPosition = position
            host.selectedIndex = position
            // A full refresh makes both the old and the new selected rows redraw.
            adapter.notifyDataSetChanged()
            host.mainViewModel.savedPath.value = host.items[position].url
            host.mainViewModel.progressText.value = host.items[position].name
        }
    }
}
