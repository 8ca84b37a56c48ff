/*
 * Immutable record tying an index, name and path to a float score.
 */
package app.menu.model

data class RatedItem(
    val index: Int,
    val name: String,
    val path: String,
    val score: Float
)
