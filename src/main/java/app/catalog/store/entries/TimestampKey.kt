/*
 * Key made of a timestamp and an index, with equality and hashing over those two fields only;
 * boxedValue is an extra mutable slot.
 */
package app.catalog.store.entries

import app.strings.builder.suffix.TextBuilderUtil
import app.text.StringDecoder

class TimestampKey(@JvmField val timestamp: Long, @JvmField val index: Int) {
    @JvmField var boxedValue: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimestampKey) return false
        // boxedValue is left out, so keys that differ only in boxedValue still match as map keys.
        return timestamp == other.timestamp && index == other.index
    }

    override fun hashCode(): Int {
        // With timestamp 5 and index 2, Long.hashCode gives 5, so the hash is 31*5+2 = 157.
        return 31 * timestamp.hashCode() + index
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 235)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 139))
            .append(index)
        return TextBuilderUtil.appendEnding(byteArrayOf(), 47, builder)
    }
}
