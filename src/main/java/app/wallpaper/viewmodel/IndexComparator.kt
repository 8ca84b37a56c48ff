/*
 * Orders ImageInfo by typeSort ascending; a null item or null typeSort throws
 * NullPointerException.
 */
package app.wallpaper.viewmodel

import app.data.model.ImageInfo

internal class IndexComparator<T> : Comparator<ImageInfo?> {
    override fun compare(
        lhs: ImageInfo?,
        rhs: ImageInfo?
    ): Int {
        return compareValues(
            lhs!!.typeSort!!.toInt(),
            rhs!!.typeSort!!.toInt()
        )
    }
}
