/*
 * Binds UpdateInfo entries into home menu rows built from the cleanup_item_menu_home layout.
 * Binding follows the same path as the chara menu adapter. The scene helper found for an entry's
 * type supplies the title and description. ToolItem entries without a helper use their own fields,
 * and any other entry gets only a decoded fallback title.
 */
package app.cleanup.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.MenuItemViews
import app.clicks.setOnDebouncedClick
import app.scenes.model.UpdateInfo
import app.cleanup.tools.model.ToolItem
import app.ui.base2.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import text.codec.StringCodec

class HomeMenuAdapter :
    BaseBindingAdapter<UpdateInfo>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(
            R.layout.cleanup_item_menu_home,
            parent,
            false
        )
        return ItemHolder(itemView)
    }

    inner class ItemHolder(itemView: View) :
        BindingViewHolder(itemView) {
        init {
            // The listener is checked first, so no position lookup or cast happens when nobody is
            // listening. Repeated taps are filtered by the debounced handler before reaching this
            // block.
            itemView.setOnDebouncedClick {
                if (itemClickListener != null){
                    val position = layoutPosition
                    itemClickListener?.onItemClick(
                        it,
                        position,
                        adapter.items[position] as UpdateInfo
                    )
                }
            }
        }
        override fun bindData(data: Any) {
            // The cast throws if the base adapter hands over anything other than an UpdateInfo.
            data as UpdateInfo
            val helper = ScenesManager.getInstance().getSceneHelper(data.type)
            if (helper == null){
                when(data){
                    is ToolItem ->{
                        (binding as MenuItemViews).icon.setImageResource(data.flags)
                        (binding as MenuItemViews).title.setText(data.subtitle)
                        (binding as MenuItemViews).subtitle.setText(data.title)
                    }
                    else -> (binding as MenuItemViews).title.setText(StringCodec.decode(byteArrayOf(), 231))
                }
            }else{
                (binding as MenuItemViews).icon.setImageResource(data.flags)
                (binding as MenuItemViews).title.setText(helper.sceneInfo.title)
                (binding as MenuItemViews).subtitle.setText(helper.sceneInfo.description)
                val sceneName = helper.sceneInfo.name
            }
        }
    }
}
