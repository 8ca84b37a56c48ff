/*
 * Callbacks handed to the WebView clients: setup with a context, lifecycle owner and view, then
 * each loaded URL.
 */
package app.web2

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebClientListener {
	fun initialize(context: Context, appConfig: LifecycleOwner, webView: WebView)
	fun onUrlLoaded(webView: WebView, url: String)

}
