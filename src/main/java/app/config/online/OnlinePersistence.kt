/*
 * Stores and reads online-config timestamps and a response status. Timestamps come from the
 * download-ID store's long flows, taking the first value with 0 as default. The status is written
 * to the cross-app store on that store's dispatcher and then to the string cache, both under one
 * mutex, and is also held in memory for this process.
 */
package app.config.online

import app.data.store.DownloadIdStore
import app.data.store.StringCache
import app.encoding.CrossAppEncoder
import app.strings.StringBytes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

object OnlinePersistence {

    // Decoded in place before being turned into a string
    private val respAtKey = byteArrayOf().let { bytes ->
        StringBytes.decodeInPlace(bytes, 92)
        String(bytes, Charsets.UTF_8)
    }

    private val statusKey = byteArrayOf().let { bytes ->
        CrossAppEncoder.decode(bytes, 30, bytes, Charsets.UTF_8)
    }

    internal val updateTimeKey = byteArrayOf().let { bytes ->
        CrossAppEncoder.decode(bytes, 210, bytes, Charsets.UTF_8)
    }

    // Serialises access to the stored response status
    private val mutex = Mutex()

    // Latest status set in this process; preferred over the stored one when not empty
    val cachedStatus: AtomicReference<String?> = AtomicReference()

    suspend fun getRespAt(): Long {
        // Suspends until the flow's first value, which is 0 when nothing is stored under the key.
        return DownloadIdStore.getInstance().longFlow(respAtKey, 0L).first()
    }

    suspend fun getUpdateTime(): Long {
        return DownloadIdStore.getInstance().longFlow(updateTimeKey, 0L).first()
    }

    suspend fun setRespStatus(status: String) {
        // The in-memory value is set before the lock, so readers can see it before the store write
        // finishes.
        cachedStatus.compareAndSet(cachedStatus.get(), status)
        mutex.withLock {
            val store = DownloadIdStore.getCrossAppStore()
            withContext(store.dispatcher) {
                store.save(statusKey, status)
            }
            // The cache is updated only after the save returns, and still inside the lock.
            StringCache.put(statusKey, status)
        }
    }

    suspend fun getRespStatus(): String? {
        val cached = cachedStatus.get()

        // The stored value is read even when a cached one exists.
        val fromSp = mutex.withLock {
            val store = DownloadIdStore.getCrossAppStore()
            withContext(store.dispatcher) {
                store.read(statusKey, null)
            }
        }

        // For example, a cached "" falls through to the stored value.
        return if (!cached.isNullOrEmpty()) cached else fromSp
    }
}
