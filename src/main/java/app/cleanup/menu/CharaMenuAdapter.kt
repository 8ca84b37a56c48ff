/*
 * Shows a list of UpdateInfo entries as rows inflated from the chara menu layout, with one
 * ItemHolder per row. Each row's text comes from the scene helper that the scene manager singleton
 * returns for the entry's type. When there is no helper, ToolItem entries fall back to their own
 * fields. Taps go through a debounced click handler to the adapter's item click listener, along
 * with the row's current position and entry.
 */
package app.cleanup.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.CharaItemViews
import app.clicks.setOnDebouncedClick
import app.scenes.model.UpdateInfo
import app.cleanup.tools.model.ToolItem
import app.text.StringDecoder
import app.ui.base2.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CharaMenuAdapter :
    BaseBindingAdapter<UpdateInfo>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        val itemView = inflater.inflate(
            R.layout.cleanup_item_menu_chara,
            parent,
            false
        )
        return ItemHolder(itemView)
    }

    inner class ItemHolder(itemView: View) :
        BindingViewHolder(itemView) {
        init {
            itemView.setOnDebouncedClick {
                if (itemClickListener != null){
                    // layoutPosition is read at tap time, so the entry handed on matches the row
                    // as it is currently laid out.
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
             data as UpdateInfo
            // A helper is looked up by the entry's type on every bind, and a null result selects
            // the fallback branch below.
            val helper = ScenesManager.getInstance().getSceneHelper(data.type)
            if (helper == null){
                when(data){
                    is ToolItem ->{
                        (binding as CharaItemViews).icon.setImageResource(data.flags)
                        (binding as CharaItemViews).title.setText(data.subtitle)
                        (binding as CharaItemViews).subtitle.setText(data.title)
                    }
                    else -> (binding as CharaItemViews).title.setText(StringDecoder.decode(byteArrayOf(), 135))
                }
            }else{
                (binding as CharaItemViews).icon.setImageResource(data.flags)
                (binding as CharaItemViews).title.setText(helper.sceneInfo.title)
                (binding as CharaItemViews).subtitle.setText(helper.sceneInfo.description)
                val sceneName = helper.sceneInfo.name
            }
            when(data.type){
                else ->{}
            }
        }
    }
}
