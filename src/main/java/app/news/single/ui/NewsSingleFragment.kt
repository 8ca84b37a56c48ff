/*
 * Shows one news channel as a list with swipe-to-refresh and load-more. newInstance stores the
 * channel item in the arguments, and initData reads it back and asks NewsSingleViewModel to load
 * that channel's news. Results and load status reach the UI through observer objects that each
 * hold this fragment. List items are bound through the activity-scoped NewsMultiViewModel, so the
 * handler and page tracker are shared with other fragments in the same activity.
 */
package app.news.single.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.BaseBindingFragment
import app.data.record.EventRecorder
import permission.RequestConfig
import app.transition.model.KeyValue
import app.news.R
import app.news.binder.NewsBinders
import app.news.databinding.NewsFragmentNewsSingleBinding
import app.news.multi.NewsMultiViewModel
import app.news.multi.NewsMultiViewModelFactory
import app.theme.ThemeUtil
import common.text.StringDecoder
import support.adapter.ItemAdapter
import support.codec.TextDecoder
import androidx.recyclerview.widget.DividerItemDecoration

class NewsSingleFragment : BaseBindingFragment<NewsFragmentNewsSingleBinding, NewsSingleViewModel>() {

    companion object Factory {
        init {
            // Decoded when the class is loaded; the value is not kept
            StringDecoder.decode(byteArrayOf(), 9)
        }

        /**
         * With a null item the bundle stays empty, so initData later finds no item and loads with
         * a null value.
         */
        fun newInstance(item: KeyValue?): NewsSingleFragment {
            val args = Bundle()
            item?.let { args.putParcelable(StringDecoder.decode(byteArrayOf(), 51), it) }
            val fragment = NewsSingleFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    var newsItem: KeyValue? = null

    override fun getLayoutId(): Int = R.layout.news_fragment_news_single

    override fun initData() {
        // Stays null when there are no arguments or no parcelable under the key.
        newsItem = arguments?.getParcelable(StringDecoder.decode(byteArrayOf(), 12))
        // The spinner is shown before the load starts, so the list shows loading until the status
        // observer reacts.
        binding.refreshLayout.setRefreshing(true)
        viewModel.loadNews(true, newsItem?.value)
        // While the request flag is not set, add the key to the recorder's store unless it is already there
        val loadManager = EventRecorder
        if (!RequestConfig.value.requested && !loadManager.store().contains(TextDecoder.decode(
                byteArrayOf(), 132))) loadManager.store().add(TextDecoder.decode(
            byteArrayOf(), 161))
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed,
        // even if the fragment instance survives.
        viewModel.newsData.observe(viewLifecycleOwner, AppState(this))
        viewModel.loadStatus.observe(viewLifecycleOwner, CameraPresenter(this))
    }

    override fun initView() {
        binding.errorLayout.errorView.visibility = View.GONE
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(),
            ThemeUtil.themeColorRes(requireContext())))
        val viewPage = binding.recyclerView
        viewPage.setLayoutManager(LinearLayoutManager(this.requireContext()))
        val itemDecoration =
            DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL)
        viewPage.addItemDecoration(itemDecoration)
        // Refresh, load-more and error-click listeners each get this fragment, so they can call
        // back into it.
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadListener(CameraThread(this))
        binding.errorLayout.errorView.setOnClickListener(CloseClickListener(this))
    }

    /**
     * Scoped to requireActivity(), so every fragment in that activity gets the same
     * NewsMultiViewModel instance.
     */
    val channelsViewModel: NewsMultiViewModel by lazy {
        ViewModelProvider(requireActivity(), NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    /**
     * Built once, on first access, after channelsViewModel exists; it binds items to the shared
     * itemHandler and pageTracker.
     */
    val adapterLazy: ItemAdapter by lazy {
        val adapter = ItemAdapter()
        NewsBinders.bindItems(requireActivity(), adapter, channelsViewModel.itemHandler)
        NewsBinders.bindTracker(requireActivity(), adapter, channelsViewModel.pageTracker)
        adapter
    }

    override fun createViewModel(): NewsSingleViewModel =
        ViewModelProvider(this, NewsSingleViewModelFactory()).get(NewsSingleViewModel::class.java)

    fun reloadData() {
        // This resets the activity-wide tracker; a null tracker skips the reset.
        channelsViewModel.pageTracker?.reset()
        binding.errorLayout.errorView.visibility = View.GONE
        // The check leaves an indicator already started by a swipe as it is.
        if (!binding.refreshLayout.isRefreshing) binding.refreshLayout.setRefreshing(true)
        viewModel.loadNews(true, newsItem?.value)
    }
}
