/*
 * Holds a media folder's name, path, item count, cover and bucket id, with equality and hashing
 * keyed on the name only.
 */
package app.gallery.model

import android.text.TextUtils

class FolderItem(
    var name: String = "",
    var path: String = "",
    var count: Int = 0,
    var cover: String = "",
    var bucketId: String = "",
) {
    /**
     * Two folders with the same name but different paths or counts compare equal; a null or
     * non-FolderItem argument gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FolderItem) return false
        return TextUtils.equals(other.name, this.name)
    }

    // Tests bucketId against a fixed marker string
    fun hasBucketMarker() = bucketId.contains(
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 13),
        false
    )

    // folders are equal by name alone, so only the name goes into the hash
    override fun hashCode(): Int = name.hashCode()

    /**
     * Appends each field after a helper-produced string, in declaration order, then returns
     * whatever a further helper makes of the builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 127))
            .append(name)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 13)).append(path)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 176))
            .append(count)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 18))
            .append(cover)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 75)).append(bucketId)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 182, builder)
    }
}
