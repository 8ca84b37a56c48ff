/*
 * Gathers the images returned by an image media query into one PageItem and passes it to the
 * consumer once. Each image becomes a MediaEntry that keeps the image record as its tag, and the
 * item's size is the sum of the image sizes.
 */
package app.storage.scan

import app.framework.AppComponentHolder
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.Title
import app.net.interceptor.task.ScanTask
import app.media.images.ImageMediaStore
import app.support.text.codec.impl.StringDecoder
import guard.strings.StringCipher
import io.reactivex.rxjava3.functions.Consumer

class RecentAppsLoader : ScanTask() {
    override fun scan(consumer: Consumer<PageItem>): Boolean {
        val kind = StringDecoder.decode(byteArrayOf(), 34)
        val name = StringCipher.decode(byteArrayOf(), 240)

        val item = PageItem(
            2,
            kind,
            name,
            null,
            label = Title(StringCipher.decode(byteArrayOf(), 127), StringCipher.decode(byteArrayOf(), 243))
        )

        val imageScanner = ImageMediaStore()
        val c = AppComponentHolder.baseAppComponent.context
        val files =
            imageScanner.queryImages(c, StringCipher.decode(byteArrayOf(), 200), offsetPosition = 1, limitCount = Int.MAX_VALUE)
        val entries = ArrayList<MediaEntry>()
        var itemSize = 0L
        // Each entry takes the image's modification time as offset; a null size counts as 0 both
        // in its length and in the total, and a null path becomes an empty string.
        for (file in files) {
            MediaEntry(
                type = 0,
                priority = 1,
                key = StringCipher.decode(byteArrayOf(), 190),
                name = StringCipher.decode(byteArrayOf(), 159),
                offset = file.dateModified,
                length = (file.size ?: 0L).toInt(),
                path = file.path ?: "",
                tag = file,
            ).also {
                entries.add(it)
                itemSize += file.size ?: 0L
            }
        }
        item.entries = entries
        item.size = itemSize
        // The item is delivered even when the query returns no images, then with an empty entry
        // list and size 0.
        consumer.accept(item)
        return true
    }

    override fun deleteEntries(item: PageItem): Boolean {
        return true
    }
}
