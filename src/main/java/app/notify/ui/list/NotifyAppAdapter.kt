package app.notify.ui.list

import app.AdUtils
import app.WidgetIds
import app.databinding.FilterHost
import app.menu.model.MenuEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Adapter for displaying notification application list.
 */
class NotifyAppAdapter : BaseQuickAdapter<MenuEntry, BaseViewHolder>(AdUtils.notify_adapter_item_app) {

    init {
        addChildClickViewIds(WidgetIds.notify_app_switch)
    }

    override fun convert(holder: BaseViewHolder, item: MenuEntry) {
        val binding = DataBindingUtil.bind<FilterHost>(holder.itemView)
        binding?.bindItem(item)
    }
}
