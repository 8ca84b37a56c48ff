/*
 * Receives the social login result. On code 1 it asks SocialManager to fetch user info into a
 * fresh WxAccessToken through UserInfoCallback. Any other or null result is logged, shown as a
 * short toast when a result and context exist, and reported to the manager's share listener as
 * -104.
 */
package app.wx.callback

import android.widget.Toast
import app.social.login.ResultCallback
import app.social.login.SocialResult
import app.support.security.strings.codec.TextDecoder
import app.wechat.auth.model.WxAccessToken
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import text.codec.StringDecoder

/**
 * 登录结果的回调，成功时获取用户信息
 */
class ToastResultCallback(private val manager: WXManager) : ResultCallback {

    override fun onResult(wxConstantResponse: SocialResult?) {
        WXManager.logger.info(
            StringDecoder.decode(
                byteArrayOf(), 177
            ) + wxConstantResponse + "]"
        )
        // Only code 1 counts as success; a null result takes the failure branch.
        if (wxConstantResponse != null && wxConstantResponse.code == 1) {
            // 获取成功后更新用户的信息
            val userInfo = WxAccessToken()
            SocialManager.getInstance().updateUserInfo(
                1,
                UserInfoCallback(
                    manager,
                    userInfo
                )
            )
        } else {
            WXManager.logger.info(
                TextDecoder.decode(
                    byteArrayOf(), 226
                ) + wxConstantResponse?.message + ']'
            )
            if (wxConstantResponse != null) {
                // The toast needs a context; when contextRef yields null the toast is skipped, but
                // -104 is still reported below.
                val context = manager.contextRef.get()
                if (context != null) {
                    val toast = Toast.makeText(context, wxConstantResponse.message, Toast.LENGTH_SHORT)
                    //显示提示语
                    toast.show()
                }

            }
            manager.shareListener?.onResult(-104, null)
        }
    }
}
