package app.storage.scan

import app.framework.AppComponentHolder
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.Title
import app.storage.clean.scan.task.base.ScanTask
import app.media.images.ImageMediaStore
import app.support.text.codec.impl.StringDecoder
import guard.strings.StringCipher
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

class RecentAppsLoader : ScanTask() {
    override fun load(consumer: o0o0O0oo<PageItem>): Boolean {
        val kind = StringDecoder.decode(byteArrayOf(), 34)
        val name = StringCipher.decode(byteArrayOf(), 240)

        val item = PageItem(
            2,
            kind,
            name,
            null,
            title = Title(StringCipher.decode(byteArrayOf(), 127), StringCipher.decode(byteArrayOf(), 243))
        )

        val imageScanner = ImageMediaStore()
        val c = AppComponentHolder.baseAppComponent.context
        val files =
            imageScanner.queryImages(c, StringCipher.decode(byteArrayOf(), 200), pageIndex = 1, pageSize = Int.MAX_VALUE)
        val entries = ArrayList<MediaEntry>()
        var itemSize = 0L
        for (file in files) {
            MediaEntry(
                fileType = 0,
                fileFrom = 1,
                fileSource = StringCipher.decode(byteArrayOf(), 190),
                fileName = StringCipher.decode(byteArrayOf(), 159),
                fileDate = file.dateModified ?: 0L,
                fileSize = file.size,
                filePath = file.path ?: "",
                tag = file,
            ).also {
                entries.add(it)
                itemSize += file.size
            }
        }
        item.entries = entries
        item.size = itemSize
        consumer.accept(item)
        return true
    }

    override fun delete(item: PageItem): Boolean {
        return true
    }
}
