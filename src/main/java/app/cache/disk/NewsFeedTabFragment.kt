package app.cache.disk

import ad.sdk.config.SdkConfig
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cache.disk.databinding.NewsTabBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** Host of the news feed channel tabs, set up by the feed factory. */
class NewsFeedTabFragment : Fragment(R.layout.news_feed_tab) {
    var presenter: ApiHolder.PageSource? = null
    var imageLoader: SdkConfig? = null
    var firstLoad: Boolean = false
    var useCache: Boolean = false
    var dataSource: EventCallbacks.Listener? = null

    /** The channels shown as tabs. */
    var tabs: List<StatusResult> = emptyList()
    val tabsRef = AtomicReference<List<StatusResult>>()

    private var _binding: NewsTabBinding? = null
    val binding: NewsTabBinding get() = _binding!!

    fun requireBinding(): NewsTabBinding = binding

    /** Told to refresh when loading the tabs fails. */
    var actionCallback: Contract.ActionCallback = EmptyActionCallback

    private var loading: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = NewsTabBinding.bind(view)
        loading = presenter?.loadCategories()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(TabsLoadConsumer(this), ErrorConsumer(this))
    }

    /** The pager's pages: one news list for each channel. */
    fun createAdapter(): TabPagerAdapter =
        TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabs, this, imageLoader ?: Contract.api, true)

    override fun onDestroyView() {
        loading?.dispose()
        _binding = null
        super.onDestroyView()
    }

    /** Shows or hides the error view in place of the tabs. */
    fun showError(show: Boolean, error: Throwable?) {
        view?.findViewById<View>(R.id.news_tab_error)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
