/*
 * Handles a tap on a home tool row. The item is cast to ParcelRecord and passed to onCardClicked
 * with the fragment's context rather than its activity. The adapter, position and record then go
 * to onItemTapped.
 */
package app.home.listener

import android.view.View
import app.scenes.model.ParcelRecord
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BaseRecyclerAdapter

class HomeToolClickListener(
    private val owner: HomeFragment,
    private val presenter: MultiTypeAdapter
) : BaseRecyclerAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, item: Any) {
        val tool = item as ParcelRecord
        HomeFragment.modelOf(owner)
            .onCardClicked(owner.requireContext(), tool)
        HomeFragment.modelOf(owner).onItemTapped(presenter, position, tool)
    }
}
