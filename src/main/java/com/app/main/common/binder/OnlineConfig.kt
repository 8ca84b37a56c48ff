package com.app.main.common.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.main.common.model.Wallpaper
import com.app.main.wallpaper.R
import com.drakeet.multitype.ItemViewBinder

/** The pager page of one [Wallpaper]: image and video container; a tap on it goes to [listener]. */
class OnlineConfig(private val listener: OnItemClickListener) :
    ItemViewBinder<Wallpaper, OnlineConfig.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.wallpaper_item_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: Wallpaper) {
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.adapterPosition) }
    }
}
