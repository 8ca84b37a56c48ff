/*
 * Wraps a single mutable type string, and equality, hash and text are built from it alone.
 */
package app.scenes.model

import app.strings.builder.BuilderDecoder
import app.strings.codec.core.StringCodec
import text.codec.StringDecoder

class ContentType(
    var type: String,
) {
    override fun equals(other: Any?): Boolean = this === other || other is ContentType && type == other.type

    /**
     * type is a var, so changing it after the instance is stored as a hashed key leaves it filed
     * under the old hash.
     */
    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = BuilderDecoder.finish(byteArrayOf(), 1, StringBuilder().append(StringCodec.decode(byteArrayOf(), 197)).append(type))

    companion object {
        // Runs once, when the class is first initialized.
        init {
            // The decoded values are discarded.
            StringDecoder.decode(byteArrayOf(), 159)
            StringCodec.decode(byteArrayOf(), 96)
            StringCodec.decode(byteArrayOf(), 63)
            StringDecoder.decode(byteArrayOf(), 145)
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }
}
