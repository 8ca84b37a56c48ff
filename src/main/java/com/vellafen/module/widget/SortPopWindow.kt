/*
 * Shows a dropdown popup listing sort options as SortItem rows. Each row shows its name and, when
 * selected, a highlight color and a check image. Callers fill the public adapter's items and then
 * show the window. A click on a row goes through ItemBinder's view holder to a
 * SortItemClickListener built with this popup, which receives the clicked view, its position and
 * the item.
 */
package com.vellafen.module.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.base.binder.databinding.DataBindingItemBinder
import com.app.base.util.appResources
import com.app.cleanup.sort.SortItem
import com.app.cleanup.widget.SortItemClickListener
import com.app.module.R
import com.app.module.databinding.CleanupSortItemBinding
import app.framework.baseAppComponent

import com.drakeet.multitype.MultiTypeAdapter

class SortPopWindow(val context: Context) : PopupWindow(context) {

    /**
     * Public so callers can supply the SortItem list. SortItem is the only registered type, so
     * items of any other type have no binder.
     */
    val adapter = MultiTypeAdapter()

    private var recyclerView: RecyclerView? = null
    var selectedKey = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        recyclerView = view.findViewById(R.id.recycle_view)
        adapter.register(
                SortItem::class.java,
                ItemBinder().apply {
                    onItemClickListener = SortItemClickListener(this@SortPopWindow)
                }
        )
        // Gives the list a vertical linear layout. The block is skipped if the layout has no
        // recycle_view.
        recyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = LinearLayout.VERTICAL
            }
            it.adapter = adapter
        }
        contentView = view
        // 136dp converted to pixels with the application's display density
        width = (baseAppComponent.context().resources.displayMetrics.density * 136f + 0.5f).toInt()
        // An empty ColorDrawable gives the popup a transparent background.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        // A focusable popup takes key input, so the back key dismisses it. With outside touch
        // enabled, a tap outside the popup also closes it.
        isFocusable = true
        // Returning false passes every touch on to the popup's normal handling.
        setTouchInterceptor { _, _ ->
            return@setTouchInterceptor false
        }
    }

    /**
     * Binds SortItem rows through the data-binding base class, which also supplies
     * onItemClickListener and adapter.
     */
    class ItemBinder : DataBindingItemBinder<SortItem>() {

        override fun onCreateViewHolder(
                inflater: LayoutInflater,
                group: ViewGroup
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(
                    inflater.inflate(R.layout.cleanup_sort_item, group, false)
            )
        }

        inner class ItemViewHolder(view: View) :
                DataBindingItemBinder.ViewHolder(view) {

            init {
                // The listener is read at click time, so a listener assigned after the holders
                // exist still fires. The item is looked up by the holder's current layoutPosition
                // in the adapter's items.
                view.setOnClickListener {
                    onItemClickListener?.also { listener ->
                        val position = layoutPosition
                        listener.onItemClick(
                                it,
                                position,
                                this@ItemBinder.adapter.items[position] as SortItem
                        )
                    }
                }
            }

            override fun bind(o: Any) {
                with(o as SortItem) {
                    (binding as CleanupSortItemBinding).tvName.text = name
                    // Both branches set the text color and the check's visibility, so a recycled
                    // row never keeps the previous item's state. INVISIBLE keeps the check's
                    // space, so names stay aligned.
                    if (selected) {
                        (binding as CleanupSortItemBinding).tvName.setTextColor(
                                ResourcesCompat.getColor(
                                        appResources(),
                                        R.color.cleanup_junk_health,
                                        null
                                )
                        )
                        (binding as CleanupSortItemBinding).ivSelected.visibility = View.VISIBLE
                    } else {
                        (binding as CleanupSortItemBinding).tvName.setTextColor(
                                ResourcesCompat.getColor(
                                        appResources(),
                                        R.color.cleanup_subtitle,
                                        null
                                )
                        )
                        (binding as CleanupSortItemBinding).ivSelected.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
