package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.cleaner.main.R
import app.cleaner.main.databinding.ScenesItemLandingGuideBinding
import app.scenes.guide.SceneLandingHelper
import app.ui.base2.BaseBindingAdapter

class LandingGuideAdapter : BaseBindingAdapter<SceneLandingHelper>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_landing_guide, parent, false)
        return LandingGuideHolder(view)
    }


    inner class LandingGuideHolder(itemView: View)
        : BindingViewHolder<ScenesItemLandingGuideBinding>(itemView) {

        init {
            itemView.setOnDebouncedClick { v ->
                itemClickListener?.onItemClick(
                    v,
                    layoutPosition,
                    adapter.items[layoutPosition] as SceneLandingHelper
                )
            }
            binding.btnDepth.setOnDebouncedClick { view ->
                itemClickListener?.onItemClick(
                    view,
                    layoutPosition,
                    adapter.items[layoutPosition] as SceneLandingHelper
                )
            }
        }

        override fun bindData(bean: SceneLandingHelper) {
            binding.ivHead.setImageResource(bean.getWarningIcon())
            binding.btnDepth.setText(bean.sceneInfo.buttonText)
            binding.tvTitle.setText(bean.sceneInfo.titleText)
            binding.tvDesc.setText(bean.sceneInfo.descText)
        }
    }
}
