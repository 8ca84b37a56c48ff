// Stand-in for the Vigame TallaRa H5 game SDK (com.libVigame.draw, not served): opens a page holding a web view
// in the host activity and hands the page's calls to the host's callback; ad results go back to the page.
package com.libVigame.draw

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout

class WbTallaRa(private val activity: Activity) {

    /** The host's side of the bridge: show an ad, close the banner, ask for an ad, close, place a banner, report an event. */
    interface o00Oo {
        fun o00Oo(adKey: String?)
        fun o0o00(jsonStr: String?)
        fun o0o0O0oo(adKey: String?): Boolean
        fun oO0Ooo()
        fun o0Ooo000(url: String?, marginLeft: Int, marginTop: Int, width: Int, height: Int)
        fun oOoOoOo(eventName: String?, data: Map<String, String>?)
    }

    var webView: WebView? = null
        private set

    /** Ad results handed back to the page: type, result (0 shown, 1 failed), key. */
    val adResults = mutableListOf<Triple<String, Int, String>>()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun openTallaRa(host: Activity, landscape: Boolean, callback: o00Oo) {
        val container = FrameLayout(host)
        container.id = host.resources.getIdentifier("webViewContainer", "id", host.packageName)
        val view = WebView(host)
        view.settings.javaScriptEnabled = true
        view.addJavascriptInterface(Bridge(callback), "TallaRa")
        container.addView(view)
        host.setContentView(container)
        webView = view
    }

    fun returnAdResult(type: String, result: Int, key: String) {
        adResults.add(Triple(type, result, key))
        webView?.evaluateJavascript("javascript:onAdResult('$type',$result,'$key')", null)
    }

    private class Bridge(private val callback: o00Oo) {
        @JavascriptInterface
        fun showAd(adKey: String?) = callback.o00Oo(adKey)

        @JavascriptInterface
        fun closeBanner(json: String?) = callback.o0o00(json)

        @JavascriptInterface
        fun hasAd(adKey: String?): Boolean = callback.o0o0O0oo(adKey)

        @JavascriptInterface
        fun close() = callback.oO0Ooo()

        @JavascriptInterface
        fun showBanner(url: String?, left: Int, top: Int, width: Int, height: Int) =
            callback.o0Ooo000(url, left, top, width, height)

        @JavascriptInterface
        fun event(name: String?) = callback.oOoOoOo(name, null)
    }
}
