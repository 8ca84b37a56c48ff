/*
 * Shows a routed web page in a fragment and routes back presses through the page's history. Setup
 * happens in onActivityCreated: it reads url, title, page key and history flag from the route
 * params in RouterHolder, may resolve an interrupt server through ARouter, and configures the web
 * view through a WebPageController shared across the activity. onCreate must register the back
 * callback before any back press arrives, and onDestroyView tears the web view down.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import com.app.common.core.ui.activity.BaseActivity
import com.common.base.ui.fragment.page.PageLoader
import app.base.common.nav.route.store.RouterHolder
import app.lib.common.base.util.log.AppLog as Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.text.codec.string.StringDecoder
import support.strings.TextDecoder
import app.pipe.sense.web.databinding.WebBinding
import app.web2.WebPageController
import app.web2.ScrollListener
import app.web2.WebRouter.RouteParams as F_WebPage

@Route(path = "/pipe/sense/web")
class WebFragment : PageLoader() {

    private var keepHistory = false
    private var interruptServer: WebViewInterruptServer? = null
    private var url = ""
    private var title = ""
    private var pageKey: String = StringDecoder.decode(byteArrayOf(), 59)

    private val handled = AtomicBoolean(false)

    // Shared with the host activity
    private val viewModel: WebPageController by lazy {
        // Because the owner is the activity, every fragment in that activity that asks for
        // WebPageController gets this same instance.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebPageController::class.java)
    }

    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the controller cannot go back, the callback disables itself before dispatching
            // the press again, so that press reaches the next callback or the activity's default
            // handling instead of coming back here.
            if (!viewModel.tryGoBack((binding as WebBinding).webView)) {
                isEnabled = false
                Logger.log(StringDecoder.decode(byteArrayOf(), 208))
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    baseActivity.lifecycleScope.launch { baseActivity.onBackPressedDispatcher.onBackPressed() }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = WebBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without route params the method returns here, so the binding gets no view model and no
        // URL is loaded.
        val routeParams = RouterHolder.instance?.get(
            TextDecoder.decode(byteArrayOf(), 46)
        ) as F_WebPage? ?: return
        url = routeParams.url
        title = routeParams.fileName
        pageKey = routeParams.mimeType
        keepHistory = routeParams.clearTask
        // ARouter rejects an empty (hidden) path
        StringDecoder.decode(byteArrayOf(), 152).takeIf { it.isNotEmpty() }?.let {
            (ARouter.getInstance().build(it).navigation() as? WebViewInterruptServer)
                ?.also { interruptServer = it }
        }

        (binding as WebBinding).setViewModel(viewModel)
        // An empty mimeType from the route is replaced by a default key before the interrupt page
        // lookup.
        pageKey = pageKey.ifEmpty { StringDecoder.decode(byteArrayOf(), 64) }
        // This is null when no interrupt server was resolved or it has no page for the key.
        val webInterruptPage = interruptServer?.findInterruptPage(pageKey)
        with((binding as WebBinding).webView) {
            viewModel.setupWebView(this, title, webInterruptPage, keepHistory)
            webInterruptPage?.initialize(this@WebFragment.requireActivity(), requireActivity(), this)
        }
        // The URL is stored in the controller so the reload button can load it again later.
        viewModel.setPendingUrl(url);
        (binding as WebBinding).reloadButton.setOnClickListener {
            viewModel.loadPendingUrl((binding as WebBinding).webView)
        }

        (binding as WebBinding).webView.loadUrl(url)

        // View.setOnScrollChangeListener exists only from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            (binding as WebBinding).webView.setOnScrollChangeListener(ScrollListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading is stopped before destroy, and any exception from either call is swallowed so
        // that view teardown still finishes.
        try {
            (binding as WebBinding).webView.stopLoading()
            (binding as WebBinding).webView.destroy()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: FragmentActivity = requireActivity()
        // Using this fragment as the lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
