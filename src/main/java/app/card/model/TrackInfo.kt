package app.card.model

import com.app.main.common.model.Wallpaper

/**
 * One wallpaper of a category grid, shown [trackNumber] x [discNumber] px from its preview [genre] (or [album], the
 * image itself) with its name [uri] and counts [mimeType], [checksum]; as a [Wallpaper] the detail pager opens it.
 */
class TrackInfo(
    name: String?,
    url: String?,
    preUrl: String?,
    val imageSort: String?,
    fileType: String?,
    val category: String?,
    count: String?,
    useCount: String?,
    val trackNumber: Int,
    val discNumber: Int,
    explicit: Boolean
) : Wallpaper(url.orEmpty(), fileType.orEmpty(), name.orEmpty(), url.orEmpty(), explicit) {
    val uri: String = name.orEmpty()
    val album: String = url.orEmpty()
    val genre: String = preUrl.orEmpty()
    val mimeType: String = useCount.orEmpty()
    val checksum: String = count.orEmpty()
}
