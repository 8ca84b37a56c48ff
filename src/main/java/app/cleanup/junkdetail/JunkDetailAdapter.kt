/*
 * Shows TriggerState entries as RecyclerView rows, each inflated from one child layout. A holder
 * fills the icon, name, optional subtitle and formatted size from the entry's source. Debounced
 * taps on the child icon go to the adapter's item click listener, along with the row position and
 * the entry.
 */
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
        // The row is not attached to the parent here, because RecyclerView attaches it itself.
        return ChildViewHolder(inflater.inflate(R.layout.cleanup_item_junk_detail_child, group, false))
    }

    inner class ChildViewHolder(view: View) : BaseBindingAdapter.BindingViewHolder(view)
        ,View.OnClickListener{
        // The entry this row shows; the rows' items are held by the list's multi-type adapter
        private var state: TriggerState? = null

        init {
            (binding as DetailChildViews).childIcon.setOnDebouncedClick(this)
        }

        override fun bindData(obj: Any) {
            val t = obj as TriggerState
            state = t
            val binding = binding as DetailChildViews
            binding.bind(t)
            binding.iconView.setImageDrawable(t.source.icon)
            binding.nameText.text = t.source.name
            val subtitle = t.source.label?.subtitle ?: ""
            // Both branches set visibility because a recycled holder keeps the last row's state; a
            // null label or subtitle becomes an empty string and hides the view.
            if(subtitle.isNotEmpty()){
                binding.subtitleView.visibility = View.VISIBLE
                binding.subtitleView.text = subtitle
            }else{
                binding.subtitleView.visibility = View.GONE
            }
            binding.sizeText.text = SizeFormatter.format(t.source.size)
        }

        override fun onClick(v: View) {
            // Reports nothing until bindData has set an entry, or when no listener is set.
            state?.let { itemClickListener?.onItemClick(v, layoutPosition, it) }
        }
    }
}
