package app.junk.clean

import app.functional.MediaEntry
import app.functional.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a [DocumentDeleter]'s scan tasks and cleans what they found: [execute] scans with its status
 * events (100 started, 101 a page found, 102 done) into the deleter's page data, [scan] hands the
 * growing result to a callback, [clean] deletes the chosen entries.
 */
class ScanExecutor {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun execute(deleter: DocumentDeleter): Job {
        scope.launch {
            for (bucket in deleter.queue) {
                deleter.pageDataState.value = bucket
                if (bucket.weight == 102) break
            }
        }
        return scope.launch { ScanJunkCoroutine(deleter).scan() }
    }

    suspend fun scan(deleter: DocumentDeleter, callback: (Section) -> Unit) = withContext(Dispatchers.IO) {
        JunkExecutorTask(deleter, callback).execute()
    }

    fun clean(deleter: DocumentDeleter, items: List<MediaEntry>): Job =
        scope.launch { JunkCleanCoroutine(deleter, items).clean() }

    /** Deletes entries handed over from a finished scan (the junk clean scene's steps, one [type] of junk at a time). */
    suspend fun report(type: Int, entries: List<MediaEntry>) = withContext(Dispatchers.IO) {
        val deleter = DocumentDeleter(DocumentDeleter.Builder())
        entries.forEach { deleter.deleteItem(it) }
    }

    companion object {
        @JvmStatic
        val instance: ScanExecutor by lazy { ScanExecutor() }
    }
}
