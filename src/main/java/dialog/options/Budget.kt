/*
 * Holds a Long min/max pair, an optional Profile list and an active flag as a mutable value whose
 * equality, hash and text all cover those four fields, which default to zero, null and false.
 */
package dialog.options

import app.text.decode.core.ByteDecoder
import app.text.source.core.ByteTextSource
import strings.StringDecoder

class Budget(
    var minValue: Long = 0,
    var maxValue: Long = 0,
    var labels: List<Profile>? = null,
    var active: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Budget &&
                minValue == other.minValue &&
                maxValue == other.maxValue &&
                labels == other.labels &&
                active == other.active
    }

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31 in wrapping Int math, with null labels
        // adding 0; minValue 1, maxValue 2, null labels and active true give 1, 33, 1023, then
        // 31714.
        var result = minValue.hashCode()
        result = 31 * result + maxValue.hashCode()
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (if (active) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 8)).append(minValue)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 96))
            .append(maxValue)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 128)).append(labels)
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 36)).append(active)
        return ByteTextSource.appendTailAndBuild(byteArrayOf(78), 103, builder)
    }
}
