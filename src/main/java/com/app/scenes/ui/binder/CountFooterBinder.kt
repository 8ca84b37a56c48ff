package com.app.scenes.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.cleanup.module.R
import com.drakeet.multitype.ItemViewBinder

/** The count under the home page's function list. */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CountFooterBinder : ItemViewBinder<Integer, CountFooterBinder.ViewHolder>() {

    class ViewHolder(val count: TextView) : RecyclerView.ViewHolder(count)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.home_item_count_footer, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, item: Integer) {
        holder.count.text = item.toString()
    }
}
