/*
 * Groups a non-null list of MediaEntry items with an enabled flag and a level, and defines
 * equality, hash and text over those three fields; no constructor parameter has a default.
 */
package dialog.options

import app.functional.MediaEntry
import app.text.decode.core.ByteDecoder
import app.text.source.core.ByteTextSource
import strings.StringDecoder

class ItemGroup(
    var enabled: Boolean,
    var level: Int,
    var items: List<MediaEntry>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ItemGroup &&
                enabled == other.enabled &&
                level == other.level &&
                items == other.items
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for enabled, then folds level and the list's own hash with multiplier
        // 31; enabled true, level 2 and an empty list give 1, 33, then 1024, since an empty list
        // hashes to 1.
        var result = if (enabled) 1 else 0
        result = 31 * result + level
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 132)).append(enabled)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 8))
            .append(level)
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 154)).append(items)
        return ByteTextSource.appendAndBuild(byteArrayOf(), 150, builder)
    }
}
