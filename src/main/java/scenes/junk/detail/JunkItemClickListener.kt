package scenes.junk.detail

import android.view.View
import app.ui.base.OnItemClickListener
import app.core.scenes.R
import app.scenes.model.SceneSection
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class JunkItemClickListener(private val fragment: JunkDetailHost) :
    OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as SceneSection
        when (view.id) {
            R.id.item_check_iv -> {
                val viewModel = JunkDetailFragment.viewModelOf(fragment.`this$0`)
                item.visible = !item.visible
                item.scenes?.forEach {
                    it.enabled = item.visible
                }
                viewModel.refreshItems()
            }
            else -> {
                val viewModel = JunkDetailFragment.viewModelOf(fragment.`this$0`)
                item.pinned = !item.pinned
                viewModel.refreshItems()
            }
        }
    }
}
