package app.net.interceptor.task

import app.functional.PageItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * One scanner of the junk scan: [scan] hands each page of files it finds to the consumer and
 * answers whether it ran; [deleteEntries] removes a page's files.
 */
abstract class ScanTask {
    abstract fun scan(consumer: Consumer<PageItem>): Boolean

    abstract fun deleteEntries(page: PageItem): Boolean
}
