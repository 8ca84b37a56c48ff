/*
 * Holds one shared size array, exposed to Java as a static field.
 */
package app.ads.template

object Defaults {
    @JvmField
    val SIZES = intArrayOf(1, 2, 3)
}
