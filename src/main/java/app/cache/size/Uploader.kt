package app.cache.size

import android.net.Uri
import app.books.model.BookRecord
import app.functional.MediaEntry
import app.functional.PageItem
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sizes the app-cache folders of scan records grouped by package ([app.junk.clean.AppGrouper]) and
 * hands one page per package to the consumer: [CacheScanner] over files, [StorageScanner] over the
 * granted storage tree (Android 11+).
 */
abstract class Uploader {
    /** Set to skip the next send once. */
    @JvmField
    val finished = AtomicBoolean(false)

    /** Cleared to stop a send between packages. */
    @JvmField
    val running = AtomicBoolean(false)

    abstract fun send(record: Map<String, List<BookRecord>>, mode: Int = 0, consumer: Consumer<PageItem>)

    /** One found folder of [pkg]: named after the record's app, deleted by its [path] (or [uri]). */
    fun createEvent(pkg: String, record: BookRecord, path: String, size: Long, mode: Int, uri: Uri?): MediaEntry =
        MediaEntry(tag = path, type = mode, name = record.author ?: pkg, key = pkg, offset = size, path = path, extra = record, uri = uri)
}
