/*
 * Recycler adapter base whose holders wrap a data binding; each bind fills the holder, then
 * flushes pending bindings right away.
 */
package app.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Any holder that is not a BindingViewHolder fails this cast.
        val viewHolder = holder as BindingViewHolder<T, ViewDataBinding>
        viewHolder.bindData(item)
        viewHolder.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Throws if the item view was not inflated from a data-binding layout.
         */
        val binding: DB = DataBindingUtil.bind<DB>(view)!!

        abstract fun bindData(item: T)

    }

}
