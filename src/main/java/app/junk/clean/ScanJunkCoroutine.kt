/*
 * Runs each scanner of the DocumentDeleter on the IO dispatcher and gathers the pages they report
 * into one Section held by a Bucket event. That event is sent to the deleter's queue at the start
 * and again at the end. Each page is appended, the section offset grows by its size, and
 * scheduleDelete is called with the event. With empty items or cancelled already set, the event
 * goes to finishDelete and the final send is skipped.
 */
package app.junk.clean

import android.util.Log
import app.common.util.text.codec.StringDecoder
import app.functional.Bucket
import app.functional.Section
import app.proxy.cache.EventDispatcher
import cipher.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Consumer
import app.functional.PageItem

internal class ScanJunkCoroutine(private val executor: DocumentDeleter) {
    suspend fun scan() = withContext(Dispatchers.IO) {
        // Status 100 is sent before scanning, 102 once every scanner has run
        val zeroScanEvent = Bucket().apply { weight = 100 }
        executor.queue.send(zeroScanEvent)
        Log.d(StringDecoder.decode(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 127))
        EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 247))
        val pages = ArrayList<PageItem>()
        val section = Section(offset = 0L, items = pages)
        // Attached after the first send; later pages and offset changes go through this same
        // Section object.
        zeroScanEvent.section = section
        // The start event has already been sent on this path, so finishDelete receives an event
        // that carries an empty section.
        if (executor.items.isNullOrEmpty()) {
            Log.d(TextDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 181))
            executor.finishDelete(zeroScanEvent)
            return@withContext
        }
        if (executor.cancelled.get()) {
            executor.finishDelete(zeroScanEvent)
            Log.d(StringDecoder.decode(byteArrayOf(), 59), TextDecoder.decode(byteArrayOf(), 172))
            return@withContext
        }
        executor.items.forEach { cleanScanner ->
            if (executor.running.get()) {
                executor.cancelled.set(true)
                if (cleanScanner.scan(Consumer { page ->
                        pages.add(page)
                        // offset is a running total: pages of sizes 3 and 5 leave it at 8.
                        section.offset += page.size
                        executor.scheduleDelete(zeroScanEvent)
                    })) {
                    // When scan returns true, scheduleDelete runs once more and a 100 ms pause
                    // follows before the next scanner.
                    executor.scheduleDelete(zeroScanEvent)
                    delay(100L)
                }
            }
        }
        zeroScanEvent.weight = 102
        // The same Bucket is sent again, now holding every collected page.
        executor.queue.send(zeroScanEvent)
        Log.d(TextDecoder.decode(byteArrayOf(), 108), TextDecoder.decode(byteArrayOf(), 46))
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 164))
        // cancelled is reset only here, on the path that ran the loop.
        executor.cancelled.set(false)
    }
}
