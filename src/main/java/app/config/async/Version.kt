/*
 * Value type for a major and minor number pair, compared field by field.
 */
package app.config.async

class Version(val major: Int, val minor: Int) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 54)).append(major)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114)).append(minor)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 49, builder)
    }

    override fun equals(other: Any?) = this === other || (other is Version && major == other.major && minor == other.minor)

    /**
     * Combines both fields, e.g. version 1.2 gives 1*31+2 = 33, so versions that are equal always
     * share a hash.
     */
    override fun hashCode() = major * 31 + minor
}
