/*
 * Orders ImageInfo by imageSort ascending; a null item or null typeSort throws
 * NullPointerException.
 */
package app.wallpaper.viewmodel

import app.data.model.ImageInfo

internal class OrderComparator<T> : Comparator<ImageInfo?> {
    override fun compare(
        lhs: ImageInfo?,
        rhs: ImageInfo?
    ): Int {
        return compareValues(
            lhs!!.imageSort!!.toInt(),
            rhs!!.imageSort!!.toInt()
        )
    }
}
