package app.changebg.edit.handler

import android.view.View
import app.adapter.listener.OnItemClickListener
import app.background.edit.BackgroundEditActivity
import app.cache.LogProvider
import app.folder.adapter.ThumbnailAdapter
import app.proxy.cache.EventDispatcher
import app.util.strings.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.Pair
import lib.common.util.Closeables
import support.strings.TextDecoder

class PageItemClickListener(val host: BackgroundEditActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val provider = LogProvider
        provider.logger.log(TextDecoder.decode(byteArrayOf(), 176) + position)

        if (host.selectedIndex != position) {
            EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 52))
            val eventName = StringDecoder.decode(byteArrayOf(), 81)
            val paramKey = TextDecoder.decode(byteArrayOf(), 250)
            val obj = host.items[position].title
            val t = Pair(paramKey, obj)
            val map = Closeables.mapOf(t)
            EventDispatcher.dispatchEvent(eventName, map)
            (adapter as ThumbnailAdapter).selectedPosition = position
            host.selectedIndex = position
            adapter.notifyDataSetChanged()
            host.mainViewModel.savedPath.update(host.items[position].path)
            host.mainViewModel.progressText.update(host.items[position].title)
        }
    }
}
