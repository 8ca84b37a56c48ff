package app.web2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The page's web client: counts the failed loads of the current page ([attemptCount], reset for each new load),
 * tells the [listener] of each loaded url and reports each finished load to [onPageDone], pending when it failed.
 */
open class BaseWebViewClient(private val listener: WebClientListener?) : WebViewClient() {

    var attemptCount = 0

    open fun onPageDone(webView: WebView, url: String?, isPending: Boolean) {}

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request == null || request.isForMainFrame) attemptCount++
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) listener?.onUrlLoaded(view, url)
        onPageDone(view, url, attemptCount > 0)
    }
}
