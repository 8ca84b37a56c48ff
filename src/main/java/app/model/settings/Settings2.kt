/*
 * Holds a settings record with a numeric limit and an enabled flag, on top of what Timestamped
 * provides. Constructor defaults are 50 and true. refresh resets the limit to 50, and equality and
 * hashing compare only the two fields.
 */
package app.model.settings

import app.cache.json.Timestamped
import app.text.builder.bytes.ByteTextSource
import support.text.StringDecoder

class Settings2(limit: Int = 50, enabled: Boolean = true) : Timestamped() {

    var limit: Int = 0
        get() = field

    var enabled: Boolean = false
        get() = field

    /**
     * The declared initial values of 0 and false are overwritten here by the constructor
     * arguments, so a default-built instance has limit 50 and enabled true.
     */
    init {
        this.limit = limit
        this.enabled = enabled
    }

    override fun refresh() {
        super.refresh()
        limit = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Settings2) {
            return false
        }
        return limit == other.limit && enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Example: limit 50 and enabled true give 31 * 50 + 1 = 1551. Equal records always produce
        // equal hashes because both methods read only limit and enabled.
        return 31 * limit + if (enabled) 1 else 0
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 87))
        sb.append(limit)
        sb.append(StringDecoder.decode(byteArrayOf(), 83))
        sb.append(enabled)
        return ByteTextSource.finish(byteArrayOf(-74), 0x9f, sb)
    }
}
