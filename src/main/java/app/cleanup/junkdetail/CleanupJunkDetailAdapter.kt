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
import app.core.common.util.format.text.size.SizeFormatter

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
        BindingViewHolder<CleanupItemJunkDetailParentBinding>(itemView),
        View.OnClickListener {

        init {
            itemView.setOnDebouncedClick(this)
            binding.ivLeftIcon.setOnDebouncedClick(this)
        }

        override fun bindData(bean: SceneSection) {
            binding.bean=bean
            binding.tvDate.setText(SizeFormatter.format(bean.updatedAt))
        }

        override fun onClick(v: View) {
            itemClickListener?.onItemClick(
                v,
                this.layoutPosition,
                adapter.items[layoutPosition] as SceneSection
            )
        }

    }


}
