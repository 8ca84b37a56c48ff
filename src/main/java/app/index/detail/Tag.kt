/*
 * A weighted label in which only label is fixed, while weight and active can change after
 * construction.
 */
package app.index.detail

data class Tag(
    var weight: Int = 0,
    val label: String,
    var active: Boolean = false
)
