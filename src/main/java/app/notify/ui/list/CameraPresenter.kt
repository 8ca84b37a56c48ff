package app.notify.ui.list

import app.AdUtils
import app.DrawableIds
import app.databinding.LogFactory
import app.menu.model.MediaRecord
import app.notification.state.NotificationCache
import app.notify.state.ItemBuffer
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.common.base.lazy.Closeables

class CameraPresenter : BaseQuickAdapter<MediaRecord, BaseViewHolder>(
    AdUtils.notify_adapter_item_content
), ItemBuffer.ItemSource<MediaRecord> {

    private val adapterLazy = Closeables.lazy { ItemBuffer(this) }

    /**
     * Callback triggered when notification selection changes.
     */
    var onSelectionChanged: (Int) -> Unit = NoOpSelectionListener

    fun refreshSelection() {
        val current = getSelector()
        val items = current.source.getItems()
        val set = items.toSet()

        // First remove the source items so they are not selected twice.
        current.items.removeAll(set)
        // Then select all source items.
        current.items.addAll(items)

        current.source.clear()
    }

    override fun clear() {
        notifyDataSetChanged()
    }

    override fun getItems(): MutableList<MediaRecord> = data

    override fun removeAt(index: Int) {
        // Only refresh the selection state of a single item.
        notifyItemChanged(index)
    }

    override fun convert(holder: BaseViewHolder, item: MediaRecord) {
        val binding = DataBindingUtil.bind<LogFactory>(holder.itemView)

        binding?.let {
            it.keyText.text = item.key

            // Set the notification icon.
            it.iconView.setImageDrawable(NotificationCache.iconCache[item.url])

            it.titleText.text = item.title

            // Update the selection state.
            if (getSelector().items.contains(item)) {
                it.selectImage.setImageResource(DrawableIds.ic_notify_select)
            } else {
                it.selectImage.setImageResource(DrawableIds.ic_notify_normal)
            }

            val itemClickListener = ItemClickListener(
                getSelector(),
                item,
                this,
                item
            )

            it.rootView.setOnClickListener(itemClickListener)
        }
    }

    fun getSelectedItems(): List<MediaRecord> = getSelector().items

    /**
     * Returns the maximum number of selectable items, which is unlimited.
     */
    override fun size(): Int = Int.MAX_VALUE

    fun getSelector(): ItemBuffer<MediaRecord> {
        return adapterLazy.value
    }
}
