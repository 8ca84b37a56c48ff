package app.base.core.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holder of one item's binding. */
abstract class BaseViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    abstract fun onBind(item: T, position: Int)
}
