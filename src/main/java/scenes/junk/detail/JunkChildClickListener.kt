/*
 * Flips the clicked scene's enabled flag, recomputes whether its parent section counts as checked,
 * and asks the shared view model to rebuild the list.
 */
package scenes.junk.detail

import android.view.View
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.scenes.model.TriggerState
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class JunkChildClickListener(private val fragment: JunkDetailFragment) :
    OnItemClickListener<TriggerState> {
    override fun onItemClick(view: View, position: Int, item: TriggerState) {
        val section = item.payload
        val viewModel = JunkDetailFragment.viewModelOf(fragment)
        item.enabled = !item.enabled
        // The section stays checked only while all of its scenes are enabled
        section.visible = section.scenes?.all {
            it.enabled
        } != false
        // Runs after both flags change, so the rebuilt rows and total reflect this click.
        viewModel.refreshItems()
    }

}
