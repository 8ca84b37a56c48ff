/*
 * Consumes ad status values, logs each one, and reports ordinals 3 and 4 as two distinct error
 * events through EventDispatcher.
 */
package app.background.monitor

import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher
import app.strings.codec.runtime.impl.StringCodec
import app.support.LogUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import text.codec.StringDecoder

object AdStatusHandler : ValueConsumer<Any?> {

    override fun accept(adStatus: Any?) {
        // Null is accepted and falls to the else branch; a non-null value of another type makes
        // this cast throw.
        val status = adStatus as AdStatus?
        LogUtils.logError(StringDecoder.decode(byteArrayOf(), 174), StringCodec.decode(byteArrayOf(), 223) + status)
        // 按广告状态的序号分别上报
        when (status?.ordinal) {
            3 -> {
                EventDispatcher.logError(StringCodec.decode(byteArrayOf(), 87))
            }
            4 -> {
                EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 121))
            }
            else -> {
                // 其他状态不处理
            }
        }
    }
}
