/*
 * Scroll listener for the news list. It asks the owner's view model for more items once the list
 * cannot scroll further down, and enables pull-to-refresh only while the list is at its top.
 */
package app.cache.disk

import androidx.recyclerview.widget.RecyclerView

import app.proxy.cache.adapter.PageAdapter

class LoadMoreScrollListener(
    view: RecyclerView, @JvmField val owner: NewsFeedListFragment,
    adapter: PageAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        // 判断是否到了最底部
        if (!view.canScrollVertically(1)) {
            // fetch(false) is the load-more path, while RefreshListener calls fetch(true). This
            // runs on every scroll callback made at the bottom.
            owner.viewModel.fetch(false)
        }
        // 判断是否在最顶部
        val binding = owner.requireBinding()
        binding.refreshLayout.isEnabled = !view.canScrollVertically(-1)
    }
}
