/*
 * Shows a search result page in a web view inside a routed fragment. When the activity is created,
 * the router injects searchKey and the web view is set up through the activity-scoped controller.
 * A URL is then picked from the shared search event or searchKey, stored as pending, and loaded.
 * The toolbar and reload button reuse that controller, and the web view is stopped and destroyed
 * with the fragment's view.
 */
package com.vellafen.module.quavilor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.common.lib.ui.activity.BaseActivity
import com.common.base.ui.fragment.page.PageLoader
import core.module.feature.main.databinding.OnlineConfig
import app.search.model.SearchViewModel
import com.alibaba.android.arouter.launcher.ARouter
import core.util.builder.text.TextBuilder
import core.util.codec.text.decode.TextDecoder
import app.web2.WebPageController
import support.codec.StringDecoder

@Route(path = "/quavilor/search/result")
class SearchResultFragment : PageLoader() {

    // Scoped to the hosting activity
    val searchViewModel: WebPageController by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebPageController::class.java)
    }
    /**
     * Also activity-scoped; its searchEvent value is one of the two URL sources read in
     * onActivityCreated.
     */
    private val sharedViewModel by lazy { ViewModelProvider(requireActivity()).get(SearchViewModel::class.java) }

    @Autowired(name = "searchKey")
    @JvmField
    var searchKey: String? = ""

    override fun initLayout() {
        binding<OnlineConfig>().toolbar.setNavigationOnClickListener {
            // Go back inside the web page first, otherwise close the hosting activity
            if (!searchViewModel.tryGoBack(binding<OnlineConfig>().webView)) {
                (activity as? BaseActivity)?.finish()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return OnlineConfig.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before searchKey is read below, since this call is what fills the field from
        // the arguments.
        ARouter.getInstance().inject(this)
        binding<OnlineConfig>().toolbar.title = StringDecoder.decode(byteArrayOf(), 91)

        searchViewModel.setupWebView(binding<OnlineConfig>().webView, "", null, false)

        var url = ""
        val event = sharedViewModel.searchEvent.value?.toString()
        if (!event.isNullOrEmpty()) {
            url = event
        }
        // searchKey overrides the search event. For example, event "a" and searchKey "b" give url
        // "b". If both are null or empty, url stays empty.
        if (!searchKey.isNullOrEmpty()) {
            url = searchKey!!
        }
        // Stored so the reload button can load the same URL again later.
        searchViewModel.setPendingUrl(url)

        binding<OnlineConfig>().reloadButton.setOnClickListener {
            searchViewModel.loadPendingUrl(binding<OnlineConfig>().webView)
        }
        // An empty url loads a fixed decoded address; otherwise the url is passed to
        // TextBuilder.appendDecoded to build the address.
        binding<OnlineConfig>().webView.loadUrl(
            if (url.isEmpty()) {
                TextDecoder.decode(byteArrayOf(), 54)
            } else {
                TextBuilder.appendDecoded(byteArrayOf(), 44, StringBuilder(), url)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying the web view is caught and ignored, so view
        // teardown is not interrupted.
        try {
            binding<OnlineConfig>().webView.stopLoading()
            binding<OnlineConfig>().webView.destroy()
        } catch (e: Exception) {
        }
    }

    companion object
}
