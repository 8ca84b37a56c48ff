/*
 * Logs each AdStatus reported for a launched ad dialog as an error entry, with null statuses
 * printed as text.
 */
package app.ad.launch

import app.support.LogUtils
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.strings.TextDecoder

object StatusLogger : ValueConsumer<AdStatus?> {
    override fun accept(value: AdStatus?) {
        val tag = TextDecoder.decode(byteArrayOf(), 193)
        // the message start is decoded in place from an XOR-chained byte array
        val bytes = byteArrayOf()
        // Same backward XOR chain as in AdLauncher, but byte 0 is combined with 37. A fresh array
        // is rebuilt on every call.
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (37 xor bytes[0].toInt()).toByte()
        LogUtils.logError(
            tag,
            "${String(bytes, Charsets.UTF_8)}${TextDecoder.decode(byteArrayOf(), 106)}$value"
        )
    }
}
