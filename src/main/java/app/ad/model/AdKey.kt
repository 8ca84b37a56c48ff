/*
 * Wraps a string key in a value type whose equality and hash depend only on that string, so equal
 * keys match as map or set entries.
 */
package app.ad.model

class AdKey(key: String) {
    val key: String = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 36) + key + ")"
    }
}
