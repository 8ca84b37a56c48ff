/*
 * Lists ParcelRecord menu entries, each showing the icon, title and description of the scene
 * registered for the record's type. The holder sets a debounced click once in init that reports
 * the view, position and record to itemClickListener. bindData looks the scene up in ScenesManager
 * and sets only a decoded title when none exists.
 */
package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.core.app.di.component.baseAppComponent
import app.ui.base2.BaseBindingAdapter
import app.cleanup.scenes.R
import app.cleanup.scenes.databinding.ScenesItemMenuJumpBinding
import app.scenes.model.ParcelRecord
import app.clicks.setOnDebouncedClick
import app.protect.calls.bridge.ApiBridge
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import guard.strings.StringPool

class MenuJumpAdapter : BaseBindingAdapter<ParcelRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.scenes_item_menu_jump, group, false)
        return MenuJumpHolder(itemView)
    }

    inner class MenuJumpHolder constructor(itemView: View) :
        BindingViewHolder<ScenesItemMenuJumpBinding>(itemView) {

        init {
            // layoutPosition is read when the click happens, so a recycled holder reports the item
            // it currently shows.
            itemView.setOnDebouncedClick {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.getItems()[layoutPosition] as ParcelRecord)
            }
        }

        override fun bindData(any: Any) {
            val parcelRecord = any as ParcelRecord
            // Hands the record to the data-binding layout before the views are set directly.
            binding.setItem(parcelRecord)
            val temp = ScenesManager.getInstance().getScene(parcelRecord.type)
            if (temp == null) {
                binding.titleText.text = StringPool.decode(byteArrayOf(), 78)
            } else {
                // The content layout margin is 8dp converted to pixels and rounded: with density
                // 2.75, 2.75*8+0.5 = 22.5 gives 22 px.
                binding.iconImage.setImageResource(parcelRecord.iconRes)
                binding.titleText.text = temp.sceneInfo.title
                binding.descText.text = temp.sceneInfo.desc

                // Only the first menu item in the list gets an 8dp top margin
                (binding.contentLayout.layoutParams as RecyclerView.LayoutParams).topMargin =
                    if (adapterItems?.firstOrNull { it is ParcelRecord } == parcelRecord)
                        (ApiBridge.getDisplayMetrics(byteArrayOf(), 201, baseAppComponent.getContext().resources).density * 8f + 0.5f).toInt()
                    else 0
            }
        }
    }
}
