/*
 * Places an optional list of NamedAction items under a key and title, and compares and hashes all
 * three fields by value.
 */
package app.catalog.store.entries

class ItemGroup(val key: String, val title: String, val items: List<NamedAction>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemGroup

        if (key != other.key) return false
        if (title != other.title) return false
        // List equality compares elements in order using their own equals; a null list never
        // equals an empty one.
        if (items != other.items) return false

        return true
    }

    /**
     * Example: key "a" (97), title "b" (98) and null items give (97*31+98)*31+0 = 96255; an empty
     * list would add its hash of 1 instead.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 48)).append(key)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 252))
            .append(title)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 165)).append(items)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(-4), 213, builder)
    }


}
