package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.cleanup.R
import app.cleanup.detail.DetailChildViews
import app.base.format.SizeFormatter
import app.scenes.model.TriggerState
import app.ui.base2.BaseBindingAdapter

class JunkDetailAdapter : BaseBindingAdapter<TriggerState>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ChildViewHolder(inflater.inflate(R.layout.cleanup_item_junk_detail_child, group, false))
    }

    inner class ChildViewHolder(view: View) : BaseBindingAdapter.BindingViewHolder<TriggerState, DetailChildViews>(view)
        ,View.OnClickListener{
        init {
            binding.childIcon.setOnDebouncedClick(this)
        }

        override fun bindData(t: TriggerState) {
            binding.bind(t)
            binding.iconView.setImageDrawable(t.source.icon)
            binding.nameText.text = t.source.name
            val subtitle = t.source.title?.subtitle ?: ""
            if(subtitle.isNotEmpty()){
                binding.subtitleView.visibility = View.VISIBLE
                binding.subtitleView.text = subtitle
            }else{
                binding.subtitleView.visibility = View.GONE
            }
            binding.sizeText.text = SizeFormatter.format(t.source.size)
        }

        override fun onClick(v: View) {
            itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as TriggerState)
        }
    }
}
