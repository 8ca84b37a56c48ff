package app.ui.base2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingUtil
import app.ui.base.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {

        val mBinding: DB = BindingUtil.bind(view)!!

        abstract fun bindData(data: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: T) {
        val vh = (holder as BindingViewHolder<T, ViewDataBinding>)
        vh.bindData(data)
        vh.mBinding.ooOO00OO()
    }
}
