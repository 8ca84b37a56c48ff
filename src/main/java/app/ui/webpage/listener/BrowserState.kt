/*
 * Holds the observable state of one web page, written by BrowserClient and ProgressClient: the
 * title, the loading flag, the progress, whether the address is valid, and the last URL loaded
 * inside the WebView.
 */
package app.ui.webpage.listener

import android.webkit.WebView
import app.base3.ApiViewModel
import androidx.lifecycle.MutableLiveData
import app.strings.StringCipher

class BrowserState : ApiViewModel() {
    var url: String? = null

    val title = MutableLiveData<String?>()

    //加载状态
    val loading = MutableLiveData<Boolean>()

    //加载进度
    val progress = MutableLiveData<Int>()

    //地址是否有效
    val valid = MutableLiveData<Boolean>()
    fun loadUrl(view: WebView, url: String) {
        // Only forwards the URL to the view, and the LiveData fields change later through the
        // client callbacks.
        view.loadUrl(url)
    }

    companion object {
        const val defaultCode = 0x0

        init {
            // decoded value is discarded
            StringCipher.decode(byteArrayOf(), 7)
        }
    }
}
