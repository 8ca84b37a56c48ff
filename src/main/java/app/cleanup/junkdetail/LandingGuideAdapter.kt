/*
 * Binds SceneLandingHelper items into guide rows that show a warning icon plus the scene's title,
 * detail and button label. Each holder remembers the scene it last bound. Clicks on the row or on
 * btnDepth go to itemClickListener with that scene and the current layout position. They are
 * ignored while nothing is bound.
 */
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
        : BindingViewHolder(itemView) {
        // The scene this row shows; the rows' items are held by the list's multi-type adapter
        private var scene: SceneLandingHelper? = null

        init {
            // The listeners are attached once, when the holder is created, and read scene only at
            // click time. A recycled holder therefore reports whichever item it was last bound to.
            itemView.setOnDebouncedClick { v ->
                scene?.let { itemClickListener?.onItemClick(v, layoutPosition, it) }
            }
            (binding as ScenesItemLandingGuideBinding).btnDepth.setOnDebouncedClick { view ->
                scene?.let { itemClickListener?.onItemClick(view, layoutPosition, it) }
            }
        }

        override fun bindData(obj: Any) {
            val bean = obj as SceneLandingHelper
            scene = bean
            val binding = binding as ScenesItemLandingGuideBinding
            // Every bind sets all four views, so nothing from a previously bound item stays on
            // screen after recycling.
            binding.ivHead.setImageResource(bean.getWarningIcon())
            binding.btnDepth.setText(bean.getSceneInfo().label)
            binding.tvTitle.setText(bean.getSceneInfo().title)
            binding.tvDesc.setText(bean.getSceneInfo().detail)
        }
    }
}
