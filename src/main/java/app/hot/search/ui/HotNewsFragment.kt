/*
 * Hot-search news screen: it reads an ad key and a keyword from the arguments, stores them on the
 * view model, shows the keyword as the title and starts a first load with the spinner on. Refresh
 * and load-more results are observed separately, tied to the view lifecycle. initView lays the
 * window under a transparent status bar and wires the back, refresh, load-more and retry
 * listeners. reloadData is the shared path for a fresh load.
 */
package app.hot.search.ui

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ad.feed.FeedAdManager
import ads.splash.SplashAdController
import app.base.binding.BaseBindingFragment
import app.storage.util.ThemeColorResolver
import app.common.text.TextDecoder
import app.hot.R
import app.hot.ads.FeedAdHelper
import app.news.data.impl.databinding.HotSearchBinding
import lib.search.model.OnlineSearchModel
import lib.strings.StringDecoder
import lib.widget.decoration.ListDividerDecoration

@Suppress("DEPRECATION")
class HotNewsFragment : BaseBindingFragment<HotSearchBinding, HotNewsViewModel>() {

    /**
     * The initializer reads viewModel.showFeedAd and feedAdHandler, so first access must come
     * after initData has set them.
     */
    val model: OnlineSearchModel by lazy {
        OnlineSearchModel().apply {
            // Runs once, so later changes to showFeedAd or feedAdHandler never reach this model.
            FeedAdHelper.initFeedAd(requireActivity(), this, viewModel.showFeedAd)
            FeedAdHelper.bindFeedAdHandler(requireActivity(), this, viewModel.feedAdHandler)
        }
    }

    /** fragment 布局 */
    override fun getLayoutId(): Int = R.layout.news_fragment_hot_news

    /** 初始化数据 */
    override fun initData() {
        // A missing bundle or key both give an empty string, so adKey and keyWord are never null.
        val adKey = arguments?.getString(TextDecoder.decode(byteArrayOf(), 99), "") ?: ""
        val keyWord = arguments?.getString(TextDecoder.decode(byteArrayOf(), 59), "") ?: ""
        binding.titleText.text = keyWord
        // Spinner is turned on up front because loadHotNews(true) below starts a refresh-style
        // load.
        binding.refreshLayout.isRefreshing = true
        viewModel.showFeedAd = adKey
        viewModel.keyword = keyWord
        viewModel.feedAdHandler = FeedAdManager.getInstance().createHandler(adKey)
        // The splash controller is only asked to allow loading when its ad is not already loaded.
        if (!SplashAdController.getInstance().isAdLoaded(StringDecoder.decode(byteArrayOf(), 8))) {
            SplashAdController.getInstance().canLoad(TextDecoder.decode(byteArrayOf(), 243))
        }
        // 加载数据
        viewModel.loadHotNews(true)
    }

    /** 添加观察者 */
    override fun initObserver() {
        /** 当前热搜关键字 - 数据刷新 */
        viewModel.refreshResult.observe(viewLifecycleOwner, HotListRefreshObserver(this))
        /** 当前热搜关键字 - 数据加载 */
        viewModel.loadMoreResult.observe(viewLifecycleOwner, HotListLoadObserver(this))
    }

    /** 初始化 UI */
    override fun initView() {
        activity?.window?.run {
            statusBarColor = Color.TRANSPARENT
            // Lets content draw under the transparent status bar while keeping insets stable.
            decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Cutout mode exists from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 28) {  // Android 9.0 开始适配刘海屏
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // Error view starts hidden; only the retry path depends on it being clickable later.
        binding.errorLayout.errorView.visibility = View.GONE
        // 返回按钮
        binding.backButton.setOnClickListener(FragmentCloseClickListener(this))
        // 刷新样式
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeColorResolver.resolveThemePrimaryColor(requireContext())))
        // 加载布局
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 添加间隔线
        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        // 设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(PullRefreshListener(this))
        // 设置上拉加载监听
        binding.refreshLayout.setOnLoadListener(PendingCancelCallback(this))
        // 设置重新加载监听
        binding.errorLayout.errorView.setOnClickListener(RetryClickListener(this))
    }

    /**
     * Pauses the current feed ad handler, hides the error view and turns the spinner on only if it
     * is off, so a pull already in progress is not reset, then runs a refresh load.
     */
    fun reloadData() {
        viewModel.feedAdHandler?.onPause()
        binding.errorLayout.errorView.visibility = View.GONE
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.loadHotNews(true)
    }

    /** 创建ViewModel */
    override fun createViewModel(): HotNewsViewModel {
        // Scoped to this fragment; the factory only runs when no HotNewsViewModel is stored yet.
        return ViewModelProvider(this@HotNewsFragment, HotNewsViewModelFactory())[HotNewsViewModel::class.java]
    }

    companion object {

    }
}
