package app.base.core.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holder of one row's binding; [bind] shows an item in it. */
abstract class BaseItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: Any?, pos: Int)
}
