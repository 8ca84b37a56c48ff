package app.web2

import android.content.Context
import android.webkit.WebView
import app.dispatch.ooooOooO_2

internal interface WebClientListener {
	fun initialize(context: Context, appConfig: ooooOooO_2, webView: WebView)
	fun onUrlLoaded(webView: WebView, url: String)

}
