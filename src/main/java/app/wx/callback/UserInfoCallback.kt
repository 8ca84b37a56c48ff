/*
 * Fills a WxAccessToken from the extras of a user-info result, saves the logged-in state and hands
 * the token to the manager's share listener with code 200. When both access and refresh tokens are
 * present it stamps times and posts the token as JSON through DownloadIdStore, composed with the
 * agent's transformer. A null result is only logged.
 */
package app.wx.callback

import app.network.DownloadIdStore
import app.lib.common.base.util.log.AppLog
import app.social.login.ResultCallback
import app.social.login.SocialResult
import app.support.security.strings.codec.TextDecoder
import app.wechat.auth.model.WxAccessToken
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import text.codec.StringDecoder

class UserInfoCallback(
    private val manager: WXManager,
    private val userInfo: WxAccessToken
) : ResultCallback {

    override fun onResult(wxConstantResponse: SocialResult?) {
        if (wxConstantResponse != null) {
            // Extras are copied into a plain map, so each field below is a lookup by decoded key,
            // and an absent key leaves that field null.
            val userInfoMap = HashMap<String, String>()
            // 微信的用户信息放入到 userInfoMap 当中
            wxConstantResponse.copyExtrasTo(userInfoMap)
            WXManager.logger.debug(
                TextDecoder.decode(
                    byteArrayOf(), 84
                ) + userInfoMap.keys + "]"
            )
            userInfo.accessToken = userInfoMap[TextDecoder.decode(byteArrayOf(), 14)]
            userInfo.openId = userInfoMap[StringDecoder.decode(byteArrayOf(), 70)]
            userInfo.unionId = userInfoMap[StringDecoder.decode(byteArrayOf(), 60)]
            userInfo.headImgUrl =
                userInfoMap[TextDecoder.decode(byteArrayOf(), 91)]
            userInfo.nickname =
                userInfoMap[StringDecoder.decode(byteArrayOf(), 118)]
            // 解析失败时默认为 1
            userInfo.sex = try {
                // A missing key gives null without throwing; only non-numeric text such as "abc"
                // makes toInt throw and falls back to 1.
                userInfoMap[TextDecoder.decode(byteArrayOf(), 141)]?.toInt()
            } catch (e: Exception) {
                1
            }

            userInfo.country =
                userInfoMap[TextDecoder.decode(byteArrayOf(), 178)]
            userInfo.province =
                userInfoMap[StringDecoder.decode(byteArrayOf(), 135)]
            userInfo.city = userInfoMap[StringDecoder.decode(byteArrayOf(), 47)]
            //保存登录状态
            manager.saveLoginState(true)
            // The listener receives the same object that the following steps change, so it can
            // later see new createdTime and updateTime values.
            manager.shareListener?.onResult(200, userInfo)

            manager.saveLoginState(true)
            val accessToken = userInfo.accessToken
            // refreshToken is not filled from the extras, so this branch depends on a value
            // already on the passed-in object.
            if (accessToken != null && userInfo.refreshToken != null) {
                // Zero marks a token never stamped, so createdTime is set once, while updateTime
                // is refreshed on every upload.
                if (userInfo.createdTime == 0L) {
                    userInfo.createdTime = System.currentTimeMillis()
                }
                userInfo.updateTime = System.currentTimeMillis()
                try {
                    val tokenStr = manager.gson.toJson(userInfo)
                    val request = DownloadIdStore.getInstance()
                            .postJson(TextDecoder.decode(byteArrayOf(), 176), tokenStr)
                            .compose(manager.agent.transformer())
                    // Only exceptions thrown while serializing or building the request reach the
                    // catch; results of the request arrive through this subscription.
                    request.subscribeBy(onSuccess = LogCompletionAction)
                } catch (e: Exception) {
                    AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 125))
                            .error(
                                    StringDecoder.decode(
                                            byteArrayOf(),
                                            75
                                    ) + e.message
                            )
                }

            }

        } else {
            WXManager.logger.error(
                StringDecoder.decode(
                    byteArrayOf(), 65
                )
            )
        }
    }
}
