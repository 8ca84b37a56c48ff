package app.news.single.ui

import androidx.lifecycle.Observer
import app.transition.model.PageInfo

/**
 * Shows the loaded news rows of [fragment].
 */
class AppState(val fragment: NewsSingleFragment) : Observer<List<PageInfo>> {
    override fun onChanged(list: List<PageInfo>?) {
        val binding = fragment.binding
        binding.refreshLayout.isRefreshing = false
        val adapter = fragment.adapterLazy
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        adapter.items = list ?: emptyList()
        adapter.notifyDataSetChanged()
    }
}
