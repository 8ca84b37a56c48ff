/*
 * Holds a Boolean flag and an optional untyped value, defaulting to false and null.
 */
package app.util.value

data class EmptyState(val EmptyState:Boolean=false, val value: Any? = null)
