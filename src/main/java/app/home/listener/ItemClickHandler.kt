/*
 * Routes a list item click by item type, then records it: ToolItem goes to the shared view model,
 * any other UpdateInfo to the fragment model, both using the HomeFragmentHolder's fragment and
 * activity.
 */
package app.home.listener

import android.view.View

import app.cleanup.tools.model.ToolItem
import app.ui.base.BaseRecyclerAdapter
import app.common.list.DocumentAdapter
import app.scenes.model.UpdateInfo
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment

class ItemClickHandler(
    val host: HomeFragmentHolder, val callback: DocumentAdapter
) : BaseRecyclerAdapter.OnItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // An item that is not an UpdateInfo makes this cast throw ClassCastException.
        val updateInfo = item as UpdateInfo
        if (updateInfo is ToolItem) {
            HomeFragment.sharedViewModelOf(host.fragment).onToolClicked(
                host.fragment.requireActivity(), updateInfo
            )
        } else {
            HomeFragment.modelOf(host.fragment).onItemClicked(
                host.fragment.requireActivity(), updateInfo
            )
        }
        // Runs after either branch, so every click is recorded with the adapter and position.
        HomeFragment.modelOf(host.fragment).recordClick(callback, position, updateInfo)
    }
}
