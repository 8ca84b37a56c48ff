/*
 * Groups an optional list of page items under an optional title header and a numeric offset.
 */
package app.functional

data class Section(
    var header: Title? = null,
    var offset: Long = 0L,
    var items: List<PageItem>? = null
)
