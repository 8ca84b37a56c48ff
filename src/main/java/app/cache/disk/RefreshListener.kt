/*
 * Pull-to-refresh handler that asks the owning fragment's view model for a fresh load through
 * fetch(true).
 */
package app.cache.disk

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(@JvmField val owner: NewsFeedListFragment)
    : SwipeRefreshLayout.OnRefreshListener  {

    override fun onRefresh() {
        owner.viewModel.fetch(true)
    }
}
