package app.junk.scenes

import app.apk.ApkItemLoader
import app.functional.MediaEntry
import app.junk.clean.DocumentDeleter
import app.junk.clean.ScanExecutor

/**
 * The junk scene's first step when it was opened without a junk list: scans through [ScanExecutor]
 * and hands what was found to the scene's [JunkViewModel] for the cleaning steps.
 */
class ScanAction(private val viewModel: JunkViewModel) {

    suspend fun invoke(): Boolean {
        val entries = ArrayList<MediaEntry>()
        ScanExecutor.instance.scan(DocumentDeleter(DocumentDeleter.Builder().setLimit(8).setItems(arrayListOf(ApkItemLoader())))) { section ->
            entries.clear()
            section.items?.forEach { page -> page.entries?.let { entries.addAll(it) } }
        }
        viewModel.items = entries
        return true
    }
}
