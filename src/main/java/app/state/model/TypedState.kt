/*
 * Pairs an integer type with a Boolean source that is only evaluated when it is called.
 */
package app.state.model

data class TypedState(val type: Int, val source: () -> Boolean)
