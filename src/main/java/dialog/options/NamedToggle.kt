/*
 * Pairs a fixed name with a mutable flag and a replaceable no-argument action, and defines
 * equality, hash and text over all three.
 */
package dialog.options

import app.text.decode.core.ByteDecoder
import app.text.source.core.ByteTextSource
import strings.StringDecoder

class NamedToggle(
    val name: String,
    var flag: Boolean,
    var values: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing values uses the function object's own equals, which for a lambda is identity,
        // so two toggles built from separate lambdas differ even when name and flag match.
        return other is NamedToggle &&
                name == other.name &&
                flag == other.flag && values == other.values
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (if (flag) 1 else 0)
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 185)).append(name)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 143)).append(flag)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 46))
            .append(values)
        return ByteTextSource.appendTailAndBuild(byteArrayOf(86), 127, builder)
    }
}
