package app.wx.callback

import app.base.lib.common.net.http.ConfigResponse
import com.mc.cpyr.wxsdk.WXManager
import text.codec.StringDecoder

object LogCompletionAction : (ConfigResponse) -> Unit {
    override fun invoke(config: ConfigResponse) {
        WXManager.logger.info(
            StringDecoder.decode(
                byteArrayOf(), 235
            )
        )
    }
}
