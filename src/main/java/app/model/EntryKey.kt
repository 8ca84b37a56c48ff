/*
 * Key that pairs a string with two nullable renderers. equals and hashCode both use these three
 * values, so the type works as a map or set key.
 */
package app.model

import ads.nativead.host.HostCallback
import ads.nativead.renderer.NativeAdRenderer

class EntryKey(
    val key: String,
    val first: NativeAdRenderer?,
    val second: NativeAdRenderer?
) {
    /**
     * Left out of equals and hashCode, so setting it never changes where an entry sits in a hash
     * structure.
     */
    var owner: HostCallback? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryKey) return false
        if (key != other.key) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination, and a null renderer adds 0.
        var result = key.hashCode()
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 132) + key + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 187) + first + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 32) + second + ")"
    }
}
