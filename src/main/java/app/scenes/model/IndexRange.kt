/*
 * Identifies a range by start and end keys and carries mutable indexes; equality and hash use the
 * keys only.
 */
package app.scenes.model

import app.strings.builder.BuilderDecoder
import app.strings.codec.core.StringCodec
import text.codec.StringDecoder

class IndexRange
    (
    val startKey: String,
    val endKey: String,
) {
    // Both indexes hold -1 until assigned, and ranges with equal keys match whatever their indexes
    // are.
    var startIndex: Int = -1
    var endIndex: Int = -1

    override fun equals(other: Any?): Boolean = this === other || other is IndexRange && startKey == other.startKey && endKey == other.endKey

    override fun hashCode(): Int = 31 * startKey.hashCode() + endKey.hashCode()

    override fun toString(): String = BuilderDecoder.finishWithByte(byteArrayOf(-102), 179, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 253)).append(startKey).append(StringCodec.decode(byteArrayOf(), 10)).append(endKey))
}
