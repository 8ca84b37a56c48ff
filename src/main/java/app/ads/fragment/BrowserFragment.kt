/*
 * Shows an ad's landing page in a full-screen WebView, then reports how the ad link was handled
 * and closes the host activity. newInstance stores the TaskRequest, onCreateRootView builds the
 * WebView, and initLayout configures it and attaches a BrowserWebViewClient. onActivityCreated
 * then either loads the ad URL directly, when the client's UriRouter matches its scheme, or passes
 * it to the client's string-URL override inside a coroutine. That override routes the link and
 * hands the resulting state to resultCallback, which turns it into a ReportTask attempt value and
 * finishes the activity.
 */
package app.ads.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import ad.sdk.config.TaskRequest
import app.ads.splash.ReportTask
import app.routing.core.nav.UriRouter
import app.web2.WebDownloadListener
import app.framework.AppComponentHolder.NavigationService
import app.lib.common.base.util.log.AppLog
import app.text.cipher.codec.impl.StringDecoder
import base.text.StringCodec
import android.app.Activity
import kotlinx.coroutines.launch
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

/**
 * 广告落地页内容界面。
 */
class BrowserFragment : NavigationService() {

    /**
     * 广告配置数据
     */
    private lateinit var task: TaskRequest

    /**
     * 承载广告落地页的 WebView
     */
    private lateinit var webView: WebView

    /**
     * WebView 客户端会话
     */
    private var client: BrowserWebViewClient? = null

    /**
     * 界面初始化
     */
    override fun initLayout() {
        val settings: WebSettings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.apply {
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // Every load goes to the network and ignores cached copies, and an HTTPS page never
            // loads plain HTTP subresources.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // resultCallback is a property initializer, so it already exists here because it ran when
        // the fragment was constructed.
        client = BrowserWebViewClient(resultCallback)
        webView.webViewClient = client!!
        webView.webChromeClient = WebChromeClient()
        webView.setDownloadListener(WebDownloadListener())
    }

    /**
     * 界面创建完成
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // task is assigned only in newInstance, so an instance created any other way closes the
        // activity instead of loading.
        if (!::task.isInitialized) {
            (activity as? Activity)?.finish()
            return
        }
        val urlString: String = task.url
        with(client?.linkHandler) {
            // A parse exception becomes a null Uri, and a null client or null match result both
            // count as not a web URL.
            val isWebUrl: Boolean = this?.matchesScheme(
                try {
                    Uri.parse(urlString)
                } catch (e: Exception) {
                    null
                }
            ) ?: false
            if (isWebUrl) {
                webView.loadUrl(urlString)
            } else {
                // Non-matching links skip WebView loading and go straight to routing, which ends
                // in a status report and closes the page.
                scope.launch {
                    client?.shouldOverrideUrlLoading(webView, urlString)
                }
            }
        }
    }

    /**
     * 创建界面视图
     */
    override fun onCreateRootView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View =
        WebView(requireContext()).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // initLayout and onActivityCreated read webView, so it has to be assigned here when
            // the view is built.
            webView = this
        }

    /**
     * 销毁界面
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against the case where the view was never created, because lateinit access would
        // throw.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    /**
     * 不使用布局资源，根视图由 onCreateRootView 创建
     */
    override fun getLayoutRes(): Int = 0

    override fun onFirstVisible() {}

    /** 链接处理结果回调，负责上报后结束当前页面。 */
    private val resultCallback: o0o0O0oo<Int> = o0o0O0oo<Int> { state: Int? ->
        AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 23))
            .log(StringCodec.decode(byteArrayOf(), 102) + state)
        // Maps the routing state to an attempt value: 0 gives 1, 2 gives 3, and any other value,
        // including null, gives 2.
        ReportTask(task).apply {
            attempt = when (state) {
                0 -> 1
                2 -> 3
                else -> 2
            }
        }.run()
        (activity as? Activity)?.finish()
    }

    companion object {
        /**
         * 创建携带广告配置的页面实例
         */
        fun newInstance(task: TaskRequest): BrowserFragment = BrowserFragment().apply {
            this.task = task
        }
    }

    /**
     * 广告落地页 WebView 客户端。
     */
    private class BrowserWebViewClient(val statusCallback: o0o0O0oo<Int>) : WebViewClient() {
        /**
         * 链接路由回调
         */
        private val urlCallback = object : o0o0O0oo<Uri> {

            /**
             * 标记当前广告链接处理结果
             */
            var handled = false

            override fun accept(uri: Uri) {
                // Records whether a URI passed to this callback matches the router's scheme check.
                handled = linkHandler.matchesScheme(uri)
            }
        }

        /**
         * 广告链接路由器
         */
        val linkHandler: UriRouter = UriRouter(urlCallback)

        /**
         * 链接跳转拦截
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // This request-based overload only logs and keeps the default WebView behaviour; it
            // does no routing.
            AppLog.getLogger(StringCodec.decode(byteArrayOf(), 169))
                .log(StringCodec.decode(byteArrayOf(), 98) + request?.url?.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * 链接跳转拦截
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            AppLog.getLogger(StringCodec.decode(byteArrayOf(), 188))
                .log(StringDecoder.decode(byteArrayOf(), 199) + url)
            return view?.let { _ ->
                url?.let { link ->
                    urlCallback.handled = false
                    val state: Int = linkHandler.navigate(link)
                    // The default WebView handling runs only when navigate returns a non-zero
                    // state and the callback saw a matching URI. Otherwise the state is reported
                    // and true blocks the load; for example, state 0 reports attempt 1 and closes
                    // the activity.
                    if (state != 0 && urlCallback.handled) {
                        super.shouldOverrideUrlLoading(view, url)
                    } else {
                        statusCallback.accept(state)
                        true
                    }
                }
            } ?: true
        }

        /**
         * 页面加载完成
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 8))
                .log(StringCodec.decode(byteArrayOf(), 199) + url)
        }
    }
}
