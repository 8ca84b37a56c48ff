/*
 * Generic adapter base holding nullable click and long-click listener slots typed to the item
 * data. Each listener receives the clicked view, its adapter position and the item.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataAdapter

/**
 * Description: 子类需实现onBindViewHolder，如果需要事件也必须要复写
 *  View的 onClick方法或者setClickListener进行调用itemClickListener.onItemClick(view, position, data)
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : DataAdapter<T, VH>() {

    /**
     * Both default to null, so any call into them must null-check first.
     */
    var itemLongClickListener: OnItemLongClickListener<T>? = null
    var itemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, data: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, data: T): Boolean
    }

}
