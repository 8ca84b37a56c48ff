package app.news.single.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the channel. */
class RefreshListener(val fragment: NewsSingleFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadData()
    }
}
