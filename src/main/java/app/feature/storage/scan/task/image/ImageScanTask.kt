package app.feature.storage.scan.task.image

import app.core.di.component.holder.AppComponentHolder
import app.media.images.ImageMediaStore
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.Title
import app.feature.storage.scan.task.base.ScanTask
import app.util.text.codec.decoder.StringDecoder
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo
import oooooOo.ooOO00OO.o00Oo

class ImageScanTask : ScanTask() {
    override fun scan(consumer: o0o0O0oo<PageItem>): Boolean {
        val pageItem = PageItem(
            type = 2,
            name = o00Oo.o0o00oO0(byteArrayOf(), 191),
            path = o00Oo.o0o00oO0(byteArrayOf(), 77),
            null,
            title = Title(
                StringDecoder.decode(byteArrayOf(), 214),
                StringDecoder.decode(
                    byteArrayOf(), 28
                )
            )
        )
        val appComponent = AppComponentHolder.Registry.baseAppComponent
        val images = ImageMediaStore().queryImages(
            appComponent.getContext(),
            o00Oo.o0o00oO0(
                byteArrayOf(), 105
            ), 1, Int.MAX_VALUE
        )
        val entries = mutableListOf<MediaEntry>()
        var total = 0L
        // Wrap each queried image as an entry and accumulate the page total
        for (media in images) {
            total += media.dateModified
            entries.add(
                MediaEntry(
                    status = 0,
                    mediaType = 1,
                    contentType = StringDecoder.decode(
                        byteArrayOf(), 234
                    ),
                    extension = StringDecoder.decode(
                        byteArrayOf(), 171
                    ),
                    fileSize = media.size ?: 0L,
                    dateModified = media.dateModified,
                    displayName = media.name ?: "",
                    mediaItem = media
                )
            )
        }
        pageItem.entries = entries
        pageItem.size = total
        consumer.accept(pageItem)
        return true
    }

    override fun verify(pageItem: PageItem): Boolean {
        return true
    }
}
