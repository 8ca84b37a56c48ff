/*
 * Consumes an error from a user-info request, logs its message, then either retries login or
 * reports failure to the listener.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import text.codec.StringDecoder

/** 获取用户信息出错时的回调处理 */
class ErrorCallback<T : Throwable>(
    private val manager: WXManager,
    private val isSilent: Boolean,
    private val listner: WXManager.ShareCallback?
) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(throwable: T) {
        WXManager.logger
            .error(StringDecoder.decode(byteArrayOf(), 155) + throwable.message)
        // Silent mode keeps the failure from callers and calls login2 instead.
        if (isSilent) {
            WXManager.login2(manager)
        } else {
            listner?.onResult(-105, null)
        }
    }
}
