package app.cache.disk

import ad.sdk.config.SdkConfig
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

/** Host of the news feed channel tabs, set up by the feed factory. */
class NewsFeedTabFragment : Fragment(R.layout.news_feed_tab) {
    var presenter: ApiHolder.PageSource? = null
    var imageLoader: SdkConfig? = null
    var firstLoad: Boolean = false
    var useCache: Boolean = false
    var dataSource: EventCallbacks.Listener? = null

    /** Told to refresh when loading the tabs fails. */
    var actionCallback: Contract.ActionCallback = object : Contract.ActionCallback {
        override fun onSuccess(resId: Any?) {}
        override fun onError(resId: Any?) {}
        override fun onLoadStart() {}
        override fun onLoadMore() {}
        override fun onShowToast(message: String) {}
        override fun onRefresh() {}
        override fun onFinish() {}
        override fun onShowMessage(text: String) {}
    }

    private var loading: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = presenter?.loadCategories()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Functions.emptyConsumer(), ErrorConsumer(this))
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    /** Shows or hides the error view in place of the tabs. */
    fun showError(show: Boolean, error: Throwable?) {
        view?.findViewById<View>(R.id.news_tab_error)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
