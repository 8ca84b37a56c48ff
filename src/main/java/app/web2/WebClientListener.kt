package app.web2

import android.content.Context
import android.webkit.WebView
import app.dispatch.LayoutProvider as ooooOooO_2

interface WebClientListener {
	fun initialize(context: Context, appConfig: ooooOooO_2, webView: WebView)
	fun onUrlLoaded(webView: WebView, url: String)

}
