/*
 * Consumes the JSON text from a user-info request and parses it into a WxAccessToken with the
 * manager's Gson. In silent mode every outcome leads to WXManager.login2. Otherwise the listener
 * gets 200 with the parsed object, or -105 with null when the text is empty or parsing throws.
 */
package app.wx.callback

import app.wechat.auth.model.WxAccessToken
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import text.codec.StringDecoder

/** 获取用户信息后返回的结果消费者事件实现 */
class JsonResultConsumer<T : String>(
    private val manager: WXManager,
    private val silent: Boolean,
    private val listener: WXManager.ShareCallback?
) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(json: T) {
        // An empty string skips parsing and is handled like a parse failure, after an info log
        // instead of an error log.
        if (json.isNotEmpty()) {
            try {
                val userInfo = manager.gson.fromJson(json as String?, WxAccessToken::class.java)
                if (silent) {
                    // 如果是静默登录，就不需要返回结果给业务代码，要自己处理逻辑
                    WXManager.login2(manager)
                } else {
                    listener?.onResult(200, userInfo)
                }
            } catch (e: Exception) {
                WXManager.logger.error(
                    StringDecoder.decode(byteArrayOf(), 34) + e.message
                )
                if (silent) {
                    WXManager.login2(manager)
                } else {
                    listener?.onResult(-105, null)
                }
            }

        } else {
            WXManager.logger.info(
                StringDecoder.decode(
                    byteArrayOf(), 55
                )
            )
            if (silent) {
                WXManager.login2(manager)
            } else {
                listener?.onResult(-105, null)
            }
        }
    }
}
