/*
 * Runnable that removes every child view from the WebView, such as a placed ad container.
 */
package app.h5.play.banner

import android.webkit.WebView

/**
 *   webView 清空
 */
class WebViewClearTask(
    val webView: WebView
) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }
}
