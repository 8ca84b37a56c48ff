/*
 * Success handler that ignores the received string and only writes a fixed decoded message to the
 * WXManager logger.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import text.codec.StringDecoder

object LogCompletionAction : (String) -> Unit {
    override fun invoke(config: String) {
        WXManager.logger.info(
            StringDecoder.decode(
                byteArrayOf(), 235
            )
        )
    }
}
