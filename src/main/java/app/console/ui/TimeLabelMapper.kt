/*
 * An RxJava mapping that turns an update time in milliseconds into a label. The label is the
 * prefix, then the timeout text, then a state text. The state switches to a second decoded value
 * while the update is within the timeout.
 */
package app.console.ui

import app.util.format.text.ByteTextSource
import app.util.text.codec.cipher.StringDecoder
import common.text.TextCodec
import io.reactivex.rxjava3.functions.Function
import kotlin.math.absoluteValue

class TimeLabelMapper(
    private val timeout: Long,
    private val prefix: String,
) : Function<Long, String> {
    override fun apply(updateTime: Long): String {
        // The timeout is compared against whole seconds below, so it is read as seconds.
        val t = timeout
        var state = TextCodec.decode(byteArrayOf(9), 80)
        // A timeout of zero or less never changes the state. For example, t = 30 with an update
        // 12,500 ms ago gives 12 < 30 and switches the state; 40,000 ms ago gives 40 and keeps the
        // default.
        if (t > 0) {
            // absoluteValue makes an update time in the future count the same as one equally far
            // in the past.
            val delta = System.currentTimeMillis() - updateTime
            if (delta.absoluteValue / 1000 < t) {
                state = StringDecoder.decode(byteArrayOf(), 197)
            }
        }
        // Only -1 is shown as a decoded word; 0 and other negative values are printed as numbers.
        val timeStr = if (t != -1L) t.toString() else StringDecoder.decode(byteArrayOf(), 169)
        val builder = StringBuilder()
        builder.append(prefix)
        ByteTextSource.appendDecoded(byteArrayOf(), 10, builder, timeStr)
        return ByteTextSource.appendDecodedAndBuild(byteArrayOf(), 224, builder, state)
    }
}
