/*
 * Adapter base for data-binding rows. Each holder binds its item view when it is built, and
 * binding a row hands the item to the holder and then flushes pending bindings.
 */
package app.ui.base2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val mBinding: ViewDataBinding = DataBindingUtil.bind(view)!!

        val binding: ViewDataBinding get() = mBinding

        abstract fun bindData(obj: Any)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: T) {
        // Every holder the subclass creates must extend BindingViewHolder, or this cast throws.
        val vh = (holder as BindingViewHolder)
        vh.bindData(data as Any)
        // Running pending bindings now stops the row from showing stale values until the next
        // frame.
        vh.mBinding.executePendingBindings()
    }
}
