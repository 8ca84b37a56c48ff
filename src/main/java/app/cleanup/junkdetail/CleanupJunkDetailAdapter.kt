/*
 * Shows a list of SceneSection groups, each row inflated from cleanup_item_junk_detail_parent and
 * filled through its data binding. The holder keeps the section it was last bound to. Clicks on
 * the whole row or on its left icon pass that section and the row's current layout position to the
 * adapter's itemClickListener, so bindData must run before any click is reported.
 */
package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.cleaner.main.R
import app.cleaner.main.databinding.CleanupItemJunkDetailParentBinding
import app.scenes.model.SceneSection
import app.ui.base2.BaseBindingAdapter
import app.base.format.SizeFormatter

class CleanupJunkDetailAdapter : BaseBindingAdapter<SceneSection>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return CleanupJunkDetailHolder(
            inflater.inflate(
                R.layout.cleanup_item_junk_detail_parent,
                parent,
                false
            )
        )
    }

    inner class CleanupJunkDetailHolder(itemView: View) :
        BindingViewHolder(itemView),
        View.OnClickListener {
        // The group this row shows; the rows' items are held by the list's multi-type adapter
        private var section: SceneSection? = null

        init {
            // The cast assumes the inflated layout yields a CleanupItemJunkDetailParentBinding;
            // any other layout throws ClassCastException here.
            val binding = binding as CleanupItemJunkDetailParentBinding
            // Row and icon share this holder's onClick, so a listener tells them apart only by the
            // View it receives.
            itemView.setOnDebouncedClick(this)
            binding.ivLeftIcon.setOnDebouncedClick(this)
        }

        override fun bindData(obj: Any) {
            val bean = obj as SceneSection
            section = bean
            val binding = binding as CleanupItemJunkDetailParentBinding
            binding.bean=bean
            binding.tvDate.setText(SizeFormatter.format(bean.updatedAt))
        }

        override fun onClick(v: View) {
            // Before the first bindData, section is null and the click is dropped. A missing
            // itemClickListener also drops it.
            section?.let {
                itemClickListener?.onItemClick(
                    v,
                    this.layoutPosition,
                    it
                )
            }
        }

    }


}
