/*
 * Receives an ad load result and logs it through the listener's logger with a decoded prefix. It
 * then maps two status ordinals to returnAdResult calls on the listener's draw, which reports the
 * slot outcome back for slotId and slotKey.
 */
package app.h5.play.banner

import android.widget.FrameLayout
import app.ad.model.AdStateResult
import app.functional.ValueConsumer
import app.tallara.TallaRaActivity

class AdResultCallback<T>(
    val slotId: String,
    val slotKey: String,
    val listener: TallaRaActivity.TallaRaCallback,
    container: FrameLayout
) : ValueConsumer<T> {
    override fun accept(result: T) {
        // The cast assumes every delivered value is an AdStateResult; any other type throws
        // ClassCastException.
        val adStatusResult = result as AdStateResult<*>
        val logger = listener.getLogger()
        val builder = StringBuilder()
        // In-place chained XOR decode of the log prefix bytes
        val bytes = byteArrayOf()
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (98 xor bytes[0].toInt()).toByte()
        logger.log(builder.append(String(bytes, Charsets.UTF_8)).append(':').append(adStatusResult).toString())
        // Matching on ordinal ties behavior to enum declaration order: ordinal 3 reports code 0,
        // ordinal 7 reports code 1, and any other status is only logged.
        when (adStatusResult.status.ordinal) {
            3 -> listener.draw.returnAdResult(
                slotId,
                0,
                slotKey
            )
            7 -> listener.draw.returnAdResult(
                slotId,
                1,
                slotKey
            )
        }
    }
}
