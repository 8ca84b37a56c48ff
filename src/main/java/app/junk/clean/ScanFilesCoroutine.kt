/*
 * Runs each scanner held by the DocumentDeleter on the IO dispatcher and passes every entry of
 * each non-null page it reports to onItem. The deleter's cancelled flag is set to true before each
 * scanner runs and back to false after the loop; a call made while it is already true returns
 * without scanning.
 */
package app.junk.clean

import android.util.Log
import app.common.util.text.codec.StringDecoder
import app.functional.MediaEntry
import cipher.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Consumer

internal class ScanFilesCoroutine(private val executor: DocumentDeleter, private val onItem: (MediaEntry) -> Unit) {
    suspend fun scan() = withContext(Dispatchers.IO) {
        // With a null or empty item list it logs and returns, leaving cancelled as it was.
        if (executor.items.isNullOrEmpty()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 108), TextDecoder.decode(byteArrayOf(), 7))
            return@withContext
        }
        if (executor.cancelled.get()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 56), TextDecoder.decode(byteArrayOf(), 60))
            return@withContext
        }
        // running is read before each scanner, so clearing it partway through skips the scanners
        // not yet reached.
        executor.items.forEach { cleanScanner ->
            if (executor.running.get()) {
                executor.cancelled.set(true)
                cleanScanner.scan(Consumer { page ->
                    // Every scanned entry is passed on to onItem; deleting is left to the clean
                    if (page != null) {
                        page.entries?.forEach { entry ->
                            onItem(entry)
                        }
                    }
                })
            }
        }
        // Reached only after the loop, never on the early returns above.
        executor.cancelled.set(false)
    }
}
