/*
 * A mutable note in which text, priority and owner are nullable and priority defaults to zero.
 */
package app.index.detail

data class Note(
    var text: String?,
    var priority: Int? = 0,
    var pinned: Boolean = false,
    var owner: String? = null
)
