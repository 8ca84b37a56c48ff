/*
 * Holds two boolean flags as one immutable value with structural equality.
 */
package app.menu.model

data class FlagPair(
    val first: Boolean,
    val second: Boolean
)
