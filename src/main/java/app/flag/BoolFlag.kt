package app.flag

/**
 * Holds a boolean flag.
 *
 * @param value The boolean value of the flag.
 */
data class BoolFlag(@JvmField val value: Boolean)
