package app.junk.clean.record.path

import app.books.model.BookRecord

/** The folder path a scan record holds (its seventh field, written by [app.junk.clean.AppGrouper] as the app's sub-folder). */
object RecordPaths {
    @JvmStatic
    fun pathOf(record: BookRecord): String? = record.publisher
}
