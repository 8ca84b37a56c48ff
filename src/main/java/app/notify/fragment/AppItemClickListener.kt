package app.notify.fragment

import android.view.View
import app.menu.model.MenuEntry
import app.notification.state.NotificationCache
import app.notify.state.GsonHolder
import app.notify.state.MmkvHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

internal class AppItemClickListener(private val fragment: NotifyAppFragment) :
    OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val entry = adapter.data[position] as MenuEntry
        entry.selected = !entry.selected
        val key = entry.key
        NotificationCache.run {
            if (entry.selected) {
                keyMap.put(key, key)
                labelCache.remove(key)
            } else {
                keyMap.remove(key)
                labelCache.put(key, key)
            }
        }
        // The keys of unselected entries are persisted as JSON
        MmkvHolder.mmkv.encode(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 44),
            GsonHolder.gson.toJson(NotificationCache.labelCache)
        )
        fragment.adapter.notifyItemChanged(position)
    }
}
