/*
 * Routes a tap on a home list item. ToolItem entries go to onToolClicked on the shared view model,
 * and other UpdateInfo entries go to onCardClicked on the fragment's own model. Each tap then
 * reaches onItemTapped.
 */
package app.home.listener

import android.view.View
import app.cleanup.tools.model.ToolItem
import app.scenes.model.UpdateInfo
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BaseRecyclerAdapter

class HomeBannerClickListener(
    private val owner: HomeFragment,
    private val presenter: MultiTypeAdapter
) : BaseRecyclerAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // An item that is not an UpdateInfo throws ClassCastException here, before any model is
        // called.
        val banner = item as UpdateInfo
        when (banner) {
            is ToolItem -> HomeFragment.sharedViewModelOf(owner).onToolClicked(owner.requireActivity(), banner)
            else -> HomeFragment.modelOf(owner).onCardClicked(owner.requireActivity(), banner)
        }
        HomeFragment.modelOf(owner).onItemTapped(presenter, position, banner)
    }
}
