package app.cache.disk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.feed.NewFeedAdapter
import app.base.presenter.Presenter
import app.cache.disk.databinding.NewsFeedBinding
import app.proxy.cache.adapter.PageAdapter
import app.ui.ad.NativeAdAdapter
import app.ui.tilekey.TileKey

/** One channel's news list (a page of the feed tabs): pull to refresh, more pages at the bottom, ad tiles between rows. */
class NewsFeedListFragment : Fragment(R.layout.news_feed_list) {
    /** Where the pages come from; set by the page's injector. */
    var source: ApiHolder.PageSource? = null
    var presenter: Presenter = Presenter(false)
    var clickListener: TabClickListener? = null

    lateinit var viewModel: PagedListLoader
    val adapter = PageAdapter()

    private var _binding: NewsFeedBinding? = null
    val binding: NewsFeedBinding get() = _binding!!

    fun requireBinding(): NewsFeedBinding = binding

    /** The list's loading events; the page shows them through its list state. */
    val actionCallback: Contract.ActionCallback = EmptyActionCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = NewsFeedBinding.bind(view)
        val pages = source ?: FallbackProvider("")
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PagedListLoader(pages, actionCallback, presenter) as T
        }).get(PagedListLoader::class.java)
        adapter.register(TileKey::class.java, NativeAdAdapter(viewLifecycleOwner, AdStatusConsumer<Any>(this)))
        adapter.register(ListItem::class.java, NewFeedAdapter(ItemClickListener(this)))
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(LoadMoreScrollListener(list, this, adapter))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        viewModel.itemsSubject.observe(viewLifecycleOwner, ListStateObserver(this, adapter))
        viewModel.fetch(true)
    }

    fun onClick(item: ListItem, view: View) {
        clickListener?.onClick(item, view)
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
