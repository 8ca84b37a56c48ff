/*
 * Turns ad status updates into tracking events tied to one flow path. accept casts each value to
 * AdStatus and handles only ordinals 3, 4 and 6. For each of these it rebuilds an event name from
 * a byte array and dispatches it with the path's param. Null values and every other ordinal
 * produce no event. UnlockFragment uses an instance as its status listener, so these events fire
 * as the ad reports its status.
 */
package app.unlock.provider

import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * 按广告状态的序号上报对应事件
 */
class StatusHandler<T>(private val path: FlowPath) : ValueConsumer<T> {
    /**
     * Precondition: value must be an AdStatus or null, because the cast throws ClassCastException
     * for any other type.
     */
    override fun accept(value: T) {
        val status = value as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    // The loop runs from the last index down, so each byte is XORed with its
                    // predecessor before that predecessor changes. Index 0 is then XORed with a
                    // constant that differs in each case.
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 36).toByte()
                    EventDispatcher.dispatchEvent(
                        String(bytes, Charsets.UTF_8),
                        path.param
                    )
                }
                4 -> {
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 226).toByte()
                    EventDispatcher.dispatchEvent(
                        String(bytes, Charsets.UTF_8),
                        path.param
                    )
                }
                6 -> {
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 28).toByte()
                    EventDispatcher.dispatchEvent(
                        String(bytes, Charsets.UTF_8),
                        path.param
                    )
                }
            }
        }
    }

}
