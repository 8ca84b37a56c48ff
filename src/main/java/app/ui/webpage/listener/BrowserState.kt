package app.ui.webpage.listener

import android.webkit.WebView
import app.base3.ApiViewModel
import app.dispatch.MutableValue
import app.strings.StringCipher

class BrowserState : ApiViewModel() {
    var url: String? = null

    val title = MutableValue<String?>()

    //加载状态
    val loading = MutableValue<Boolean>()

    //加载进度
    val progress = MutableValue<Int>()

    //地址是否有效
    val valid = MutableValue<Boolean>()
    fun loadUrl(view: WebView, url: String) {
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
