/*
 * Pairs a media record list, which may be null, with a hasMore flag.
 */
package app.menu.model

data class ItemList(
    val items: List<MediaRecord>?,
    val hasMore: Boolean
)
