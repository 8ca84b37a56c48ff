package app.notify.ui.list

import app.AdUtils
import app.WidgetIds
import app.databinding.AudioItemBinding
import app.menu.model.RatedItem
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Adapter for audio items; [WidgetIds.audio_do] is registered as a child click view.
 */
class AudioAdapter : BaseQuickAdapter<RatedItem, BaseViewHolder>(AdUtils.audio_adapter_item) {

    init {
        addChildClickViewIds(WidgetIds.audio_do)
    }

    override fun convert(holder: BaseViewHolder, item: RatedItem) {
        val binding = DataBindingUtil.bind<AudioItemBinding>(holder.itemView)

        binding?.let {
            it.icon.setImageResource(item.index)
            it.nameText.text = "${item.name}"
            it.pathText.text = "${item.path}"
        }
    }
}
