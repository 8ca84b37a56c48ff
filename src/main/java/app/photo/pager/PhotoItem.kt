/*
 * Holds one photo's path for PhotoListAdapter, and a null path is passed on to Glide as is.
 */
package app.photo.pager

data class PhotoItem(
    val path: String?
)
