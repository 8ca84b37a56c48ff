/*
 * Runs a WeChat login and publishes the returned access token through a LiveData field. The login
 * method builds a WXManager for the activity and attaches a result callback to it. It then sends a
 * request through DownloadIdStore, and both the success and error handlers receive that manager,
 * the wallet flag and the callback. The callback posts the token only for code 200 with a non-null
 * token. One shared helper is created lazily through the companion.
 */
package wxsdk.auth

import androidx.fragment.app.FragmentActivity
import app.log.Logger
import app.data.download.store.request.impl.DownloadIdStore
import app.text.codec.impl.TextDecoder
import app.ui.widget.item.ContainerItem
import app.wx.callback.ErrorCallback
import app.wx.callback.JsonResultConsumer
import app.wechat.auth.model.WxAccessToken
import androidx.lifecycle.MutableLiveData
import base.strings.StringDecoder
import com.mc.cpyr.wxsdk.WXManager
import support.runtime.env.state.provider.DownloadExtra

/**
 * @Description 微信链接管理类
 */
class WeChatLoginHelper {

    /**
     * Updated with setValue, which LiveData permits only on the main thread, so the callback must
     * be delivered there.
     */
    val resultData: MutableLiveData<WxAccessToken> =
        MutableLiveData<WxAccessToken>()

    /**
     * 微信登录
     */
    fun login(activity: FragmentActivity, isWalletAccess: Boolean) {
        val wxManager = WXManager(activity, activity)

        val listener: WXManager.ShareCallback = object : WXManager.ShareCallback {
            override fun onResult(code: Int, wxAccessToken: WxAccessToken?) {
                Logger.log(TextDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 236) + code)
                when (code) {
                    200 -> {
                        // For code 200 with a null token, nothing is posted and no message is
                        // shown.
                        wxAccessToken?.let {
                            resultData.setValue(it)
                            ContainerItem.show(TextDecoder.decode(byteArrayOf(), 212))
                        }
                    }
                    else -> ContainerItem.show(StringDecoder.decode(byteArrayOf(), 46))
                }
            }
        }
        // Assigned before the request subscribes, so the manager already holds the callback when
        // any result arrives.
        wxManager.shareListener = listener
        DownloadIdStore.request()
            .url(StringDecoder.decode(byteArrayOf(), 241))
            .appId(wxManager.getAgent().getAppId())
            .extra(DownloadExtra.current())
            .subscribe(
                JsonResultConsumer(wxManager, isWalletAccess, listener),
                ErrorCallback(wxManager, isWalletAccess, listener)
            )
    }

    companion object {
        // Decoded once when the class loads.
        init {
            StringDecoder.decode(byteArrayOf(), 160)
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share one helper.
         */
        private val instance by lazy { WeChatLoginHelper() }

        fun getInstance(): WeChatLoginHelper {
            return instance
        }
    }

}
