/*
 * Gathers the device's images into one page item and hands it to a consumer, as a ScanTask. scan
 * first builds the page item, then queries the image store, wraps each image as an entry while
 * adding up sizes, and stores the entries and total on the page item before passing it on.
 * Deleting reports success without doing anything.
 */
package app.feature.storage.scan.task.image

import app.framework.AppComponentHolder
import app.media.images.ImageMediaStore
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.Title
import app.net.interceptor.task.ScanTask
import app.util.text.codec.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import oooooOo.ooOO00OO.o00Oo

class ImageScanTask : ScanTask() {
    override fun scan(consumer: Consumer<PageItem>): Boolean {
        val pageItem = PageItem(
            type = 2,
            name = o00Oo.o0o00oO0(byteArrayOf(), 191),
            caption = o00Oo.o0o00oO0(byteArrayOf(), 77),
            icon = null,
            label = Title(
                StringDecoder.decode(byteArrayOf(), 214),
                StringDecoder.decode(
                    byteArrayOf(), 28
                )
            )
        )
        val appComponent = AppComponentHolder.baseAppComponent
        val images = ImageMediaStore().queryImages(
            appComponent.context,
            o00Oo.o0o00oO0(
                byteArrayOf(), 105
            ), 1, Int.MAX_VALUE
        )
        val entries = mutableListOf<MediaEntry>()
        var total = 0L
        // Wrap each queried image as an entry and accumulate the page total
        for (media in images) {
            // A missing size counts as zero, so sizes 100, null and 50 give a total of 150.
            total += media.size ?: 0L
            entries.add(
                MediaEntry(
                    type = 0,
                    priority = 1,
                    key = StringDecoder.decode(
                        byteArrayOf(), 234
                    ),
                    mimeType = StringDecoder.decode(
                        byteArrayOf(), 171
                    ),
                    offset = media.dateModified,
                    length = (media.size ?: 0L).toInt(),
                    name = media.name ?: "",
                    tag = media
                )
            )
        }
        // Entries and total are set before accept, so the consumer receives a complete item.
        pageItem.entries = entries
        pageItem.size = total
        consumer.accept(pageItem)
        return true
    }

    override fun deleteEntries(pageItem: PageItem): Boolean {
        // Returns true without touching the page item or its entries.
        return true
    }
}
