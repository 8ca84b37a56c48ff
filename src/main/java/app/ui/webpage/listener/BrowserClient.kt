/*
 * Relays WebView page events into a shared BrowserState. A page start sets loading and valid to
 * true. A page finish clears loading and copies the page title. A main-frame error marks the
 * address invalid. Navigation requests are split: URLs with either of two decoded prefixes stay in
 * the WebView and are recorded in state.url, and every other URL is handed to another activity
 * through an Intent.
 */
package app.ui.webpage.listener

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.storage.util.AppHolder
import app.strings.StringCipher
import app.text.TextCipher
import permission.LogTag

/**
 * [BrowserClient] WebViewClient wrapper
 */
class BrowserClient(val state: BrowserState) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogTag.info(TextCipher.decode(byteArrayOf(), 121), StringCipher.decode(byteArrayOf(), 94))
        // Runs after every load, including failed ones, so the loading flag never stays stuck at
        // true.
        state.loading.value = false
        // The title is copied only when the view is non-null.
        view?.let { state.title.value = it.title }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogTag.info(StringCipher.decode(byteArrayOf(), 125), TextCipher.decode(byteArrayOf(), 134))
        state.loading.value = true
        // Validity is reset at each start so that an earlier failed load does not leave the new
        // page marked invalid.
        state.valid.value = true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        //6.0以上执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The error code and description are logged only on API 23 and above.
            LogTag.info(StringCipher.decode(byteArrayOf(), 66), TextCipher.decode(byteArrayOf(), 235) + error?.errorCode + " " + error?.description)
        }
        // Failures of sub-resources such as images or scripts are ignored, so only a failed main
        // document invalidates the page.
        if (request?.isForMainFrame == true) {
            state.valid.value = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogTag.info(TextCipher.decode(byteArrayOf(), 20), StringCipher.decode(byteArrayOf(), 81) + url)
        // When the view or the url is null, the default WebViewClient decision applies.
        return if (view == null || url == null) {
            super.shouldOverrideUrlLoading(view, url)
        } else if (url.startsWith(StringCipher.decode(byteArrayOf(), 243)) || url.startsWith(StringCipher.decode(byteArrayOf(), 149))) {
            // The URL is remembered before the WebView continues loading it.
            state.url = url
            super.shouldOverrideUrlLoading(view, url)
        } else {
            try {
                val intent = Intent(TextCipher.decode(byteArrayOf(), 33), Uri.parse(url))
                // NEW_TASK lets the activity be started from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppHolder.getContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returns true even when startActivity throws, so the WebView never loads these URLs
            // itself.
            return true
        }
    }
}
