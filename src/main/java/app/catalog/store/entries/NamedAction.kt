/*
 * Pairs a name with a suspend action that returns a Boolean, plus a mutable state that starts at
 * 1.
 */
package app.catalog.store.entries

import app.strings.builder.suffix.TextBuilderUtil
import app.text.StringDecoder

class NamedAction(
    val name: String,
    val block: suspend () -> Boolean
) {
    var state = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedAction) return false
        // Function objects compare by identity, so two actions are equal only when they share the
        // same block instance; state is ignored.
        return name == other.name && block == other.block
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + block.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 117)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 200))
            .append(block)
        return TextBuilderUtil.appendSuffix(byteArrayOf(-83), 132, builder)
    }
}
