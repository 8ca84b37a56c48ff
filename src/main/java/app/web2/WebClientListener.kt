package app.web2

import android.content.Context
import android.webkit.WebView
import app.dispatch.LayoutProvider

interface WebClientListener {
	fun initialize(context: Context, appConfig: LayoutProvider, webView: WebView)
	fun onUrlLoaded(webView: WebView, url: String)

}
