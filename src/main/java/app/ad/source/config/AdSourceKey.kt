/*
 * Holds an immutable triple of key, type and value strings, used as the entries of AdSourceList.
 * Equality and hashing cover all three fields, so list comparison depends on every field.
 */
package app.ad.source.config

import app.core.text.codec.strings.StringDecoder
import app.text.TextDecoder

class AdSourceKey(
    val key: String,
    val type: String,
    val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSourceKey) return false

        if (key != other.key) return false
        if (type != other.type) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        // Folds the same three fields that equals compares, using the usual 31 multiplier.
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 249) + key +
                StringDecoder.decode(byteArrayOf(), 244) + type +
                TextDecoder.decode(byteArrayOf(), 137) + value + ')'
    }
}
