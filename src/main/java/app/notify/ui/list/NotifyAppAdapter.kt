package app.notify.ui.list

import app.AdUtils
import app.WidgetIds
import app.databinding.FilterHost
import app.menu.model.MenuEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Adapter for displaying notification application list.
 */
class NotifyAppAdapter : BaseQuickAdapter<MenuEntry, BaseDataBindingHolder<FilterHost>>(AdUtils.notify_adapter_item_app) {

    init {
        addChildClickViewIds(WidgetIds.notify_app_switch)
    }

    override fun convert(holder: BaseDataBindingHolder<FilterHost>, item: MenuEntry) {
        val binding = holder.dataBinding
        binding?.bindItem(item)
    }
}
