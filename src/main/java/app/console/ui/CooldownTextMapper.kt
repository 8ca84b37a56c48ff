/*
 * Turns an emitted timestamp into a label made of the prefix, the cooldown value (or fallback text
 * when it is -1), and one of two texts chosen by whether the timestamp is still inside the
 * cooldown window.
 */
package app.console.ui

import app.text.builder.DecodedAppender
import app.text.codec.TextDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs
import lib.strings.StringDecoder

class CooldownTextMapper(
    private val cooldownSeconds: Long,
    private val prefix: String) : Function<Any, String> {
    override fun apply(o: Any): String {
        val timestamp = o as Long
        // Uses abs, so future timestamps count too; e.g. cooldown 30 and a timestamp 12 000 ms old
        // gives 12 < 30, taking the first branch.
        val showTime = if (cooldownSeconds > 0 && abs(System.currentTimeMillis() - timestamp) / 1000 < cooldownSeconds) {
            TextDecoder.decode(byteArrayOf(), 205)
        } else {
            StringDecoder.decode(byteArrayOf(7), 94)
        }
        val cooldown = if (cooldownSeconds != -1L) cooldownSeconds.toString() else StringDecoder.decode(byteArrayOf(), 12)
        val builder = StringBuilder()
        builder.append(prefix)
        DecodedAppender.append(byteArrayOf(), 232, builder, cooldown)
        return DecodedAppender.appendAndBuild(byteArrayOf(), 228, builder, showTime)
    }
}
