/*
 * Pairs an optional media record with its visible and enabled booleans.
 */
package app.menu.model

data class ItemState(
    val entry: MediaRecord?,
    val visible: Boolean,
    val enabled: Boolean
)
