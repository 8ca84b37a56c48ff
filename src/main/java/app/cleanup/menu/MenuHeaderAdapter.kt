/*
 * Fills the header rows of a RecyclerView menu from UpdateInfo items. It prefers data from a scene
 * that ScenesManager holds for the item's type. Each HeaderViewHolder wires its click once in
 * init, and bindData fills the icon, title and subtitle whenever a row is shown. Clicks are passed
 * on through the adapter's itemClickListener.
 */
package app.cleanup.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.cleanup.R
import app.cleanup.databinding.MenuItemBinding
import app.cleanup.tools.model.ToolItem
import app.scenes.model.UpdateInfo
import app.ui.base2.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder

class MenuHeaderAdapter : BaseBindingAdapter<UpdateInfo>() {

    /**
     * attachToRoot is false because RecyclerView adds the returned view to the group itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder = HeaderViewHolder(
        inflater.inflate(R.layout.cleanup_item_menu_header, group, false)
    )

    inner class HeaderViewHolder(itemView: View): BindingViewHolder(itemView) {
        init {
            // The position is read when the click happens, not when the holder was built, so a
            // reused holder reports the item it shows now.
            itemView.setOnDebouncedClick { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as UpdateInfo)
            }
        }

        override fun bindData(info: UpdateInfo) {
            val landingPage = ScenesManager.getInstance().getScene(info.type)
            // With no scene, a ToolItem supplies all three fields itself, while any other item
            // sets only the subtitle. With a scene, the icon still comes from info.flags and only
            // the two texts come from sceneInfo.
            if (landingPage == null) {
                when (info) {
                    is ToolItem -> {
                        (binding as MenuItemBinding).ivIcon.setImageResource(info.flags)
                        (binding as MenuItemBinding).tvSubtitle.text = info.subtitle
                        (binding as MenuItemBinding).tvTitle.text = info.title
                    }
                    else -> {
                        (binding as MenuItemBinding).tvSubtitle.text = StringDecoder.decode(byteArrayOf(), 172)
                    }
                }
            } else {
                (binding as MenuItemBinding).ivIcon.setImageResource(info.flags)
                (binding as MenuItemBinding).tvSubtitle.text = landingPage.sceneInfo.subtitle
                (binding as MenuItemBinding).tvTitle.text = landingPage.sceneInfo.title
                landingPage.sceneInfo.extra
            }
        }
    }
}
