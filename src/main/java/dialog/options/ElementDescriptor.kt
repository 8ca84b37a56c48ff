/*
 * Describes one element by type, index, title, summary and an optional PageItem, and compares,
 * hashes and prints all five fields in that order; every field is mutable and defaults to zero,
 * empty text or null.
 */
package dialog.options

import app.functional.PageItem
import app.text.decode.core.ByteDecoder
import app.text.source.core.ByteTextSource
import strings.StringDecoder

class ElementDescriptor(
    var type: Int = 0,
    var index: Int = 0,
    var title: String = "",
    var summary: String = "",
    var extra: PageItem? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ElementDescriptor &&
                type == other.type &&
                index == other.index &&
                title == other.title &&
                summary == other.summary &&
                extra == other.extra
    }

    override fun hashCode(): Int {
        // Folds the five fields with multiplier 31 in wrapping Int math, with null extra adding 0;
        // type 2, index 3, empty title and summary and null extra give 2, 65, 2015, 62465, then
        // 1936415.
        var result = type.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 209)).append(type)
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 75)).append(index)
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 14)).append(title)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 132))
            .append(summary)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 221)).append(extra)
        return ByteTextSource.appendTailAndBuild(byteArrayOf(44), 5, builder)
    }
}
