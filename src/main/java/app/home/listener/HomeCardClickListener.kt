/*
 * Handles a tap on a home card in the same way as HomeBannerClickListener. The item is cast to
 * UpdateInfo and sent to onToolClicked when it is a ToolItem, or to onCardClicked otherwise.
 */
package app.home.listener

import android.view.View
import app.cleanup.tools.model.ToolItem
import app.scenes.model.UpdateInfo
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BaseRecyclerAdapter

class HomeCardClickListener(
    private val owner: HomeFragment,
    private val presenter: MultiTypeAdapter
) : BaseRecyclerAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, item: Any) {
        val card = item as UpdateInfo
        when (card) {
            is ToolItem -> HomeFragment.sharedViewModelOf(owner).onToolClicked(owner.requireActivity(), card)
            else -> HomeFragment.modelOf(owner).onCardClicked(owner.requireActivity(), card)
        }
        // This runs after either branch, so onItemTapped gets the adapter, position and card
        // whatever the card's type.
        HomeFragment.modelOf(owner).onItemTapped(presenter, position, card)
    }
}
