package com.app.main.common.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ad.callback.AdLoader
import com.drakeet.multitype.ItemViewBinder

/** Shows the native ad of [adKey] in the pager page of an [ExtraItem]. */
class ExtraItemBinder(private val fragment: Fragment, private val adKey: String) :
    ItemViewBinder<ExtraItem, ExtraItemBinder.ViewHolder>() {

    class ViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(container)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ExtraItem) {
        holder.container.removeAllViews()
        AdLoader.showNativeAd(adKey, holder.container, fragment.viewLifecycleOwner) {}
    }
}
