/*
 * Holds a visible flag, label, Long timestamp and optional MediaEntry tag list, and defines
 * equality, hash and text over those four fields; a default instance is visible, with an empty
 * label, zero timestamp and null tags.
 */
package dialog.options

import app.functional.MediaEntry
import app.text.decode.core.ByteDecoder
import app.text.source.core.ByteTextSource
import strings.StringDecoder

class Profile(
    var visible: Boolean = true,
    var label: String = "",
    var timestamp: Long = 0,
    var tags: List<MediaEntry>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Profile &&
                visible == other.visible &&
                label == other.label &&
                timestamp == other.timestamp &&
                tags == other.tags
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in wrapping Int math; the default instance gives 1,
        // 31, 961, then 29791, since the empty label, zero timestamp and null tags each add 0.
        var result = if (visible) 1 else 0
        result = 31 * result + label.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 231)).append(visible)
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 211)).append(label)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 192)).append(timestamp)
            .append(StringDecoder.Companion.decode(byteArrayOf(), 243))
            .append(tags)
        return ByteTextSource.appendTailAndBuild(byteArrayOf(-56), 225, builder)
    }
}
