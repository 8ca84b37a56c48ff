package com.app.cleanup.module.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.tools.model.ToolItem
import app.clicks.setOnDebouncedClick
import app.scenes.model.UpdateInfo
import app.ui.base.BaseRecyclerAdapter
import com.app.cleanup.module.R
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * A home function entry in one of the home page's lists: its icon ([UpdateInfo.flags]) and the title of its scene
 * (a tool's own title); a tap goes to [itemClickListener] with the entry's position.
 */
abstract class HomeItemBinder(private val layoutId: Int) : ItemViewBinder<UpdateInfo, HomeItemBinder.ViewHolder>() {

    var itemClickListener: BaseRecyclerAdapter.OnItemClickListener<Any>? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.home_item_icon)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.home_item_title)!!

        init {
            itemView.setOnDebouncedClick {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(it, position, adapterItems[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: UpdateInfo) {
        holder.icon.setImageResource(item.flags)
        val scene = ScenesManager.getInstance().getSceneInstance(item.type)
        holder.title.text = when {
            scene != null -> scene.getSceneInfo().title
            item is ToolItem -> item.title
            else -> ""
        }
    }
}
