package app.core.junk.scan.scanner.file

import app.functional.PageItem
import app.net.interceptor.task.ScanTask
import app.storage.scan.DocumentTreeScanner
import io.reactivex.rxjava3.functions.Consumer

/** The home header's file scanner: hands on to the tree's storage scanner. */
class FileScanner : ScanTask() {
    private val scanner = DocumentTreeScanner()

    override fun scan(consumer: Consumer<PageItem>): Boolean = scanner.scan(consumer)

    override fun deleteEntries(page: PageItem): Boolean = scanner.deleteEntries(page)
}
