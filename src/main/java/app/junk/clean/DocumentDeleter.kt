/*
 * Deletes media entries and carries a scan's settings, built through Builder, along with shared
 * state: LiveData holders, two atomic flags and an unbounded Bucket channel. Each entry is deleted
 * through the document provider or the file manager and reports success as a Boolean.
 * scheduleDelete and finishDelete stamp a bucket with a weight, post it to pending and log the
 * step.
 */
package app.junk.clean

import android.provider.DocumentsContract
import android.util.Log
import app.framework.AppComponentHolder
import app.net.interceptor.task.ScanTask
import app.functional.Bucket
import app.functional.MediaEntry
import app.storage.util.FileManager
import app.proxy.cache.EventDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel

class DocumentDeleter(builder: Builder) {

    /**
     * If setLimit was never called, the limit falls back to 0.
     */
    val limit: Int = builder.limit ?: DEFAULT_ZERO
    val items: List<ScanTask>? = builder.items
    val listener: Listener? = builder.listener
    val pending = MutableLiveData<Bucket>()
    /**
     * Starts as running and not cancelled.
     */
    val running = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)
    /**
     * With UNLIMITED capacity, sending never suspends.
     */
    val queue = Channel<Bucket>(Channel.UNLIMITED)
    val pageDataState = MutableLiveData<Bucket>()
    val mode: Int = builder.mode
    val filter: Any? = builder.filter

    /** This scan's name in the home header's task map. */
    val key: String = java.util.UUID.randomUUID().toString()

    // Entries with a content URI go through the document provider, the rest through the file manager.
    private fun delete(entry: MediaEntry): Boolean {
        val uri = entry.uri
        return if (uri != null) {
            try {
                val context = AppComponentHolder.baseAppComponent.context
                DocumentsContract.deleteDocument(context.contentResolver, uri)
                // True is returned whenever deleteDocument does not throw.
                true
            } catch (e: Exception) {
                // Any exception from the provider, such as a missing document or denied
                // permission, becomes false instead of propagating.
                false
            }
        } else {
            FileManager.delete(entry.path)
        }
    }

    fun deleteItem(entry: MediaEntry): Boolean {
        return delete(entry)
    }

    fun scheduleDelete(bucket: Bucket) {
        // Weight 101 marks a scheduled bucket. postValue works from any thread, but several quick
        // posts may reach observers only as the last value.
        bucket.weight = 101
        pending.postValue(bucket)
        Log.d(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 119),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 93)
        )
    }

    fun finishDelete(bucket: Bucket) {
        // Weight 103 marks a finished bucket on the same pending LiveData.
        bucket.weight = 103
        pending.postValue(bucket)
        Log.d(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 241),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 91)
        )
        EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 8))
    }

    class Builder {

        var listener: Listener? = null

        var items: List<ScanTask>? = null

        var limit: Int? = null

        var mode: Int = 0

        /**
         * filter has no setter, so callers assign this property directly.
         */
        var filter: Any? = null

        fun setMode(mode: Int): Builder {
            this.mode = mode
            return this
        }

        /** The home header's scanners: the scan tasks this deleter runs. */
        fun setScanners(scanners: List<ScanTask>): Builder = setItems(scanners)

        fun setLimit(limit: Int): Builder {
            this.limit = limit
            return this
        }

        fun setItems(items: List<ScanTask>): Builder {
            this.items = items
            return this
        }
    }

    interface Listener {
        fun onResult(totalSize: Long, entries: List<MediaEntry>)
    }

    companion object {
        const val DEFAULT_ZERO = 0

        init {
            // Runs once, when the class is first loaded.
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 184)
        }
    }
}
