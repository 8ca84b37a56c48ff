/*
 * Translates AdEventListener callbacks into AdStatus values for a single lambda. Each override
 * writes a log line through the same logger and then passes one fixed status, so every event
 * produces exactly one callback. AdLoader relies on this mapping for both the dialog and the skip
 * path.
 */
package app.ad.callback

import app.lib.common.base.util.log.AppLog
import app.text.cipher.ByteDecoder
import app.text.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusAdapter(
    private val callback: (AdStatus) -> Unit
) : AdEventAdapter() {
    override fun onShow() {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(ByteDecoder.decode(byteArrayOf(), 29))
        callback(AdStatus.NORMAL)
    }

    /**
     * AdLoader calls this directly, followed by onClose, when it skips the dialog.
     */
    override fun onReward() {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(ByteDecoder.decode(byteArrayOf(), 26))
        callback(AdStatus.REWARD)
    }

    override fun onLoadEnd() {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(ByteDecoder.decode(byteArrayOf(), 235))
        callback(AdStatus.LOAD_END)
    }

    override fun onClick() {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(StringDecoder.decode(byteArrayOf(), 129))
        callback(AdStatus.CLICK)
    }

    override fun onClose() {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(ByteDecoder.decode(byteArrayOf(), 249))
        callback(AdStatus.CLOSE)
    }

    /**
     * The error text reaches only the log, and the callback receives a plain ERROR with no detail.
     */
    override fun onError(error: String) {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(ByteDecoder.decode(byteArrayOf(), 168) + error)
        callback(AdStatus.ERROR)
    }

    override fun onLoadSuccess() {
        AppLog.getLogger(ByteDecoder.decode(byteArrayOf(), 171)).log(ByteDecoder.decode(byteArrayOf(), 4))
        callback(AdStatus.LOAD_SUCCESS)
    }
}
