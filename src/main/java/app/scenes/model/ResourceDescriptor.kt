/*
 * Describes a named, typed resource with optional owner, parent and source cells; all five
 * immutable fields take part in equality, hashing and the text form.
 */
package app.scenes.model

import app.strings.builder.BuilderDecoder
import app.strings.codec.core.StringCodec
import text.codec.StringDecoder

class ResourceDescriptor(
    val name: String,
    val type: String,
    val owner: GridCell?,
    val parent: GridCell?,
    val source: GridCell?
) {
    /**
     * The nullable cells compare with ==, so two nulls match and a null never equals a present
     * cell.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is ResourceDescriptor &&
            name == other.name &&
            type == other.type &&
            owner == other.owner &&
            parent == other.parent &&
            source == other.source

    /**
     * Folds the hashes in field order with multiplier 31; a null cell contributes 0 through
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * name.hashCode() +
            type.hashCode()) +
            owner.hashCode()) +
            parent.hashCode()) +
            source.hashCode()

    override fun toString(): String =
        BuilderDecoder.finishWithByte(
            byteArrayOf(-82),
            135,
            StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 58))
                .append(name)
                .append(StringDecoder.decode(byteArrayOf(), 216)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 186)).append(owner)
                .append(StringCodec.decode(byteArrayOf(), 97)).append(parent)
                .append(StringCodec.decode(byteArrayOf(), 42)).append(source)
        )
}
