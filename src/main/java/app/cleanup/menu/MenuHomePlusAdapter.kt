/*
 * Fills the rows of a home-plus RecyclerView menu from UpdateInfo items, using the same rules as
 * the header adapter. A scene that ScenesManager finds for the item's type supplies the title and
 * subtitle; otherwise a ToolItem supplies its own. Each HomePlusViewHolder sets a debounced click
 * in init that reports the view, position and item to itemClickListener. After that, bindData may
 * overwrite the title for certain types.
 */
package app.cleanup.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.cleanup.R
import app.cleanup.databinding.HomePlusItemBinding
import app.cleanup.tools.model.ToolItem
import app.scenes.model.UpdateInfo
import app.text.cipher.StringCipher
import app.ui.base2.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder

class MenuHomePlusAdapter : BaseBindingAdapter<UpdateInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder = HomePlusViewHolder(
        inflater.inflate(R.layout.cleanup_item_menu_home_plus, group, false)
    )

    inner class HomePlusViewHolder(itemView: View): BindingViewHolder(itemView) {
        init {
            itemView.setOnDebouncedClick { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as UpdateInfo)
            }
        }

        override fun bindData(info: UpdateInfo) {
            val landingPage = ScenesManager.getInstance().getScene(info.type)
            // Without a scene, an item that is not a ToolItem gets only a subtitle, from
            // StringCipher, and keeps whatever icon and title this holder last showed.
            if (landingPage == null) {
                when (info) {
                    is ToolItem -> {
                        (binding as HomePlusItemBinding).ivIcon.setImageResource(info.flags)
                        (binding as HomePlusItemBinding).tvSubtitle.text = info.subtitle
                        (binding as HomePlusItemBinding).tvTitle.text = info.title
                    }
                    else -> {
                        (binding as HomePlusItemBinding).tvSubtitle.text = StringCipher.decrypt(byteArrayOf(), 192)
                    }
                }
            } else {
                (binding as HomePlusItemBinding).ivIcon.setImageResource(info.flags)
                (binding as HomePlusItemBinding).tvSubtitle.text = landingPage.sceneInfo.subtitle
                (binding as HomePlusItemBinding).tvTitle.text = landingPage.sceneInfo.title
                landingPage.sceneInfo.extra
            }
            // Some types replace the title with a fixed label
            when (info.type) {
                // This check runs after both branches, so for type 2 or 22 the fixed label wins
                // even over a scene title. For example, type 2 with a scene keeps the scene's
                // subtitle and the flags icon but not the scene's title.
                2->{
                    (binding as HomePlusItemBinding).tvTitle.text = StringCipher.decrypt(byteArrayOf(), 43)
                }
                // Type 22 takes its label from StringDecoder rather than StringCipher, and every
                // other type keeps the title set above.
                22->{
                    (binding as HomePlusItemBinding).tvTitle.text = StringDecoder.decode(byteArrayOf(), 126)
                }
            }
        }
    }
}
