/*
 * Handles clicks on a section row. Tapping the check icon toggles the section's checked flag and
 * copies it to all of its scenes. Any other view toggles whether the section's scenes are listed.
 * Both paths then rebuild the list through the view model.
 */
package scenes.junk.detail

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.core.scenes.R
import app.scenes.model.SceneSection
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class JunkItemClickListener(private val fragment: JunkDetailFragment) :
    OnItemClickListener<SceneSection> {
    override fun onItemClick(view: View, position: Int, item: SceneSection) {
        when (view.id) {
            R.id.item_check_iv -> {
                val viewModel = JunkDetailFragment.viewModelOf(fragment)
                item.visible = !item.visible
                item.scenes?.forEach {
                    // If only some scenes were enabled, the section reads as unchecked, so this
                    // tap enables all of them.
                    it.enabled = item.visible
                }
                viewModel.refreshItems()
            }
            else -> {
                val viewModel = JunkDetailFragment.viewModelOf(fragment)
                // refreshItems lists a section's scenes only while pinned is true.
                item.pinned = !item.pinned
                viewModel.refreshItems()
            }
        }
    }
}
