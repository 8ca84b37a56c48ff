/*
 * Holds three mutable strings, each empty by default, and renders them with labelled separators in
 * toString.
 */
package app.routing.core.model

// 三合一
data class StringTriple(
    @JvmField var first: String = "",
    @JvmField var second: String = "",
    @JvmField var third: String = ""
) {
    override fun toString(): String {
        // Puts a helper-produced prefix before each field, in the order first, second, third.
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 142)).append(first)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 51)).append(second)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 53)).append(third)
        // The returned text comes from this helper applied to the builder, not from
        // builder.toString().
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(2), 43, builder)
    }
}
