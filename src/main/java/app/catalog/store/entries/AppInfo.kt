/*
 * Holds one app's package name, display name, version, size, icon, install time and source URL as
 * a read-only value, with equality, hashing and text form written out by hand over all seven
 * fields.
 */
package app.catalog.store.entries

import android.graphics.drawable.Drawable

class AppInfo(
    val packageName: String,
    val appName: String,
    val version: String,
    val size: Long,
    val icon: Drawable?,
    val installTime: Long,
    val sourceUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppInfo

        if (packageName != other.packageName) return false
        if (appName != other.appName) return false
        if (version != other.version) return false
        if (size != other.size) return false
        // Drawable does not override equals, so icons match only when both are the same object or
        // both are null.
        if (icon != other.icon) return false
        if (installTime != other.installTime) return false
        if (sourceUrl != other.sourceUrl) return false

        return true
    }

    /**
     * Folds the same seven fields that equals checks, multiplying by 31 before adding each next
     * hash, so equal objects hash equally; a null icon contributes 0.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + installTime.hashCode()
        result = 31 * result + sourceUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9))
            .append(packageName)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 70))
            .append(appName)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 239))
            .append(version)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 158)).append(size)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 242)).append(icon)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 69)).append(installTime)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 201)).append(sourceUrl)
        // Each field follows a separator from a helper call, and the finished builder goes through
        // one more helper whose result is returned.
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 229, builder)
    }


}
