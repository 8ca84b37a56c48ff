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
import app.base.kit.core.ui.page.BaseActivity
import app.base.kit.core.ui.page.PageLoader
import app.base.common.nav.route.store.RouterHolder
import app.base.kit.core.util.log.Logger
import app.navigation.params.store.ext.hub.ObserverHub
import app.route.core.base.launcher.RouteBuilder
import app.crypto.text.codec.string.StringDecoder
import support.strings.TextDecoder
import app.pipe.sense.web.databinding.WebBinding
import app.web2.WebPageController
import app.web2.ScrollListener
import app.pipe.sense.web.page.args.F_WebPage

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
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebPageController::class.java)
    }

    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.tryGoBack(binding<WebBinding>().webView)) {
                isEnabled = false
                Logger.log(StringDecoder.decode(byteArrayOf(), 208))
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    baseActivity.lifecycleScope.launch { baseActivity.handleBack() }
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
        val routeParams = ObserverHub.findArgs(
            RouterHolder.instance,
            TextDecoder.decode(byteArrayOf(), 46)
        ) as F_WebPage? ?: return
        url = routeParams.url
        title = routeParams.fileName
        pageKey = routeParams.mimeType
        keepHistory = routeParams.clearTask
        (RouteBuilder.getInstance().build(StringDecoder.decode(byteArrayOf(), 152)).navigation() as? WebViewInterruptServer)
            ?.also { interruptServer = it }

        binding<WebBinding>().setViewModel(viewModel)
        pageKey = pageKey.ifEmpty { StringDecoder.decode(byteArrayOf(), 64) }
        val webInterruptPage = interruptServer?.findInterruptPage(pageKey)
        with(binding<WebBinding>().webView) {
            viewModel.setupWebView(this, title, webInterruptPage, keepHistory)
            webInterruptPage?.initialize(this@WebFragment.requireActivity(), requireActivity(), this)
        }
        viewModel.setPendingUrl(url);
        binding<WebBinding>().reloadButton.setOnClickListener {
            viewModel.loadPendingUrl(binding<WebBinding>().webView)
        }

        binding<WebBinding>().webView.loadUrl(url)

        if (Build.VERSION.SDK_INT >= 23) {
            binding<WebBinding>().webView.setOnScrollChangeListener(ScrollListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding<WebBinding>().webView.stopLoading()
            binding<WebBinding>().webView.destroy()
        } catch (e: Exception) {
        }
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        val activity: FragmentActivity = requireActivity()
        activity.onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
