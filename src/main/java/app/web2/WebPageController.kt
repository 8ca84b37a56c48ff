/*
 * A ViewModel that configures a WebView and publishes its state as LiveData for the page's
 * loading, its progress and the URL to load. setupWebView installs the settings, one of two
 * navigation clients, a download listener and a chrome client. The chrome client reports progress
 * and runs a script once a page completes. The page URL is loaded by calling setPendingUrl before
 * loadPendingUrl. File chooser requests leave through requestFile and come back through
 * handleWebViewFile, which share fileCallback and requestCode.
 */
package app.web2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.framework.AppComponentHolder
import app.base.core.lib.data.result.ListResult
import app.routing.core.nav.UriRouter
import app.text.builder.TextBuilderUtil
import app.text.codec.StringDecoder
import app.ui.ext.getActivity
import java.util.Locale
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo
import oooooOo.ooOO00OO.o00Oo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebPageController : ViewModel(){
	private val requestCode = 36865 // Özel bir requestCode belirleyin
	/**
	 * Holds the page's pending chooser callback between onShowFileChooser and handleWebViewFile,
	 * and is null when no request is open.
	 */
	private var fileCallback: ValueCallback<Array<Uri>>? = null
	val pageLoadingState = MutableLiveData<ListResult<Boolean>>(ListResult.Success(true))
	/**
	 * Starts as Pending, then receives Progress for each intermediate value and Success(100) on
	 * completion.
	 */
	val progressState = MutableLiveData<ListResult<Int>>(ListResult.Pending(StringDecoder.decode(byteArrayOf(), 184), null))
	val urlState: MutableLiveData<ListResult<String>> =
		MutableLiveData(ListResult.Pending(o00Oo.o0o00oO0(byteArrayOf(), 164), null))


	fun loadPendingUrl(webView: WebView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// İstemcinin sayacını yeni yükleme için sıfırla
			(webView.webViewClient as? BaseWebViewClient)?.attemptCount = 0
		}
		// The initial value is Pending, so nothing loads until setPendingUrl has stored a Success.
		val url = (urlState.value as? ListResult.Success)?.data ?: return
		webView.loadUrl(url)
	}

	fun setPendingUrl(url: String) {
		urlState.setValue(ListResult.Success(url))
	}

	fun setupWebView(
		webView: WebView, url: String?, listener: WebClientListener?, redirect: Boolean,
	) {
		val webSettings = webView.settings
		with(webSettings) {
			blockNetworkImage = false
			javaScriptEnabled = true
			// Web sayfasının javascript ile sisteme erişmesi de en çok kullanılan yöntemlerden biri
			domStorageEnabled = true // Html'in local storage'dan faydalanabilmesi
			cacheMode = WebSettings.LOAD_NO_CACHE // Önbelleği devre dışı bırakma
			mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
		}
		webView.apply {
			// With redirect true, URLs pass through the router; otherwise only the scheme decides.
			webViewClient = if (redirect)
				RedirectWebClient(listener = listener) else
				UrlLoadingClient(listener = listener)
			setDownloadListener(WebDownloadListener())
			webChromeClient = object : WebChromeClient() {
				override fun onProgressChanged(view: WebView, newProgress: Int) {
					// At 100 the page counts as finished: progress is published as Success and the
					// url given to setupWebView is run as a script.
					if (newProgress == 100) {
						progressState.setValue(ListResult.Success(100))
						evaluateScript(url, webView)
					} else {
						progressState.setValue(ListResult.Progress(newProgress))
					}
					super.onProgressChanged(view, newProgress)
				}

				override fun onShowFileChooser(
					webView: WebView?,
					filePathCallback: ValueCallback<Array<Uri>>?,
					fileChooserParams: FileChooserParams?,
				): Boolean {
					// Returning true means the page waits until handleWebViewFile answers this
					// callback.
					fileCallback = filePathCallback
					requestFile(webView!!.context!!.getActivity()!!)
					return true
				}
			}
		}
	}

	// Sayfa yüklendiğinde betiği (gerekirse ön ek ile) çalıştırır
	private fun evaluateScript(script: String?, webView: WebView) {
		if (script.isNullOrEmpty()) return
		var js: String = script
		// Input that lacks the decoded prefix gets it prepended, so the prefix appears only once.
		if (!js.startsWith(StringDecoder.decode(byteArrayOf(), 49))) {
			js = TextBuilderUtil.appendDecoded(byteArrayOf(), 66, StringBuilder(), js)
		}
		webView.evaluateJavascript(js, ResultCallback(this))
	}

	private fun requestFile(activity: Activity) {
		val intent = Intent(StringDecoder.decode(byteArrayOf(), 74)).apply {
			addCategory(o00Oo.o0o00oO0(byteArrayOf(), 234))
			type = StringDecoder.decode(byteArrayOf(), 180)
		}
		try {
			// The result comes back only through the activity's onActivityResult; it must hand it
			// to handleWebViewFile with this requestCode.
			activity.startActivityForResult(
				Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 36)),
				requestCode
			)
		} catch (e: Exception) {
			// Uses the context from AppComponentHolder rather than the activity to show the
			// failure toast.
			val context: Context = AppComponentHolder.baseAppComponent.context()
			Toast.makeText(
				context,
				StringDecoder.decode(byteArrayOf(), 234),
				Toast.LENGTH_SHORT).show();
		}
	}

	private inner class RedirectWebClient(listener: WebClientListener?) : BaseWebViewClient(listener) {
		private val uriAcceptor = UriAcceptor()
		private val router = UriRouter(uriAcceptor)

		override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
			if (view == null || url == null) return true
			// Reset before each navigate, so a value left from an earlier URL cannot let this one
			// through.
			uriAcceptor.allowed = false
			var handled = router.navigate(url)
			// A zero result from the router blocks the URL without consulting allowed.
			if (handled == 0) {
				return true
			}
			// Only a URL that the router handled and that the acceptor then marked allowed reaches
			// the base client.
			return if (uriAcceptor.allowed) {
				super.shouldOverrideUrlLoading(view, url)
			} else {
				true
			}
		}

		private inner class UriAcceptor : o0o0O0oo<Uri> {
			var allowed = false

			override fun accept(uri: Uri) {
				allowed = router.matchesScheme(uri)
			}
		}
	}

	private inner class UrlLoadingClient(listener: WebClientListener?) : BaseWebViewClient(listener) {
		override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
			if (view == null || url == null) return true
			// A URL without a scheme returns false, so the WebView loads it itself.
			val scheme = Uri.parse(url).scheme?.lowercase(Locale.getDefault()) ?: return false
			return scheme !in allowedSchemes
		}

		override fun onPageDone(webView: WebView, url: String?, isPending: Boolean) {
			if (isPending)
				// A pending finish is published as Pending with a message and true; any other
				// finish is published as Success(true).
				pageLoadingState.setValue(
					ListResult.Pending(
						message = StringDecoder.decode(
							byteArrayOf(),
							86,
						), true
					)
				)
			else
				pageLoadingState.setValue(ListResult.Success(true))
		}
	}

	/** Hands the file picked for the page's file chooser back to the page. */
	fun handleWebViewFile(requestCode: Int, resultCode: Int, data: Intent?) {
		// Results meant for other requests are ignored and leave the callback open.
		if (requestCode != this.requestCode) return
		// A cancelled chooser, or an OK result without a URI, sends null to the page. An OK result
		// with a URI sends a one-element array.
		val picked = if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null
		fileCallback?.onReceiveValue(picked)
		// Cleared so that a later result cannot reach a chooser that has already been answered.
		fileCallback = null
	}

	/**
	 * Entries must stay lowercase, because UrlLoadingClient compares lowercased schemes against
	 * them.
	 */
	private val allowedSchemes = listOf("http", "https")

	/** Goes back in the page's history; false when there is none. */
	fun tryGoBack(webView: WebView): Boolean {
		if (!webView.canGoBack()) return false
		webView.goBack()
		return true
	}
}
