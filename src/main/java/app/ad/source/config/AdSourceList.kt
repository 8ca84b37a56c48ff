/*
 * Wraps an ordered list of AdSourceKey entries and looks one up by a chosen field. Equality
 * delegates to the list, so the same entries in a different order are not equal.
 */
package app.ad.source.config

import app.core.text.codec.strings.StringDecoder
import app.text.TextDecoder

class AdSourceList(val items: List<AdSourceKey>) {
    // findBy: 1 matches on type, 2 on value, anything else on key
    fun find(type: String, findBy: Int): AdSourceKey? {
        // This linear scan returns the first match, so later duplicates are never found, and an
        // empty list gives null. For example, findBy 2 with "x" returns the first item whose value
        // is "x".
        for (item in items) {
            val key = when (findBy) {
                1 -> item.type
                2 -> item.value
                else -> item.key
            }
            if (key == type) {
                return item
            }
        }
        return null
    }

    fun hasType(source: AdSourceKey?): Boolean {
        // A null source makes the left side null, so the result is false.
        return source?.type == StringDecoder.decode(byteArrayOf(), 217)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSourceList) return false
        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 19) + items + ")"
    }
}
