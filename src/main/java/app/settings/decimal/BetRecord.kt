/*
 * Holds four nullable values that WagerPresenter serializes with the model's Gson and posts after
 * each balance change. Equality, hashing and text form are written by hand over these four fields.
 */
package app.settings.decimal

import app.cache.json.Timestamped

data class BetRecord(
    var title: String? = null,
    var subtitle: String? = null,
    var message: String? = null,
    var level: Int? = null
) : Timestamped() {
    /**
     * Only the four declared fields are compared, so any state inherited from Timestamped never
     * affects equality.
     */
    override fun equals(other: Any?) = this === other || (
        other is BetRecord &&
            title == other.title &&
            subtitle == other.subtitle &&
            message == other.message &&
            level == other.level
        )

    /**
     * Combines the field hashes with the usual factor of 31, using 0 for a null field, so records
     * that compare equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends a label string before each field, then passes the whole builder to one more helper
     * along with the number 119.
     */
    override fun toString(): String =
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
            byteArrayOf(), 119,
            StringBuilder()
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73)).append(title)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)).append(subtitle)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 44)).append(message)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 131)).append(level)
        )
}
