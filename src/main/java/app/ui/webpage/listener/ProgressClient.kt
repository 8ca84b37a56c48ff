/*
 * Feeds WebView load progress into BrowserState.progress.
 */
package app.ui.webpage.listener

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * [ProgressClient] WebChromeClient wrapper
 */
class ProgressClient(val state: BrowserState) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Setting value requires the main thread, where WebChromeClient callbacks arrive.
        state.progress.value = newProgress
    }
}
