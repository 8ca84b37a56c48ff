/*
 * Supplies the lazy initializer for a KeyValueStore, returning whatever DownloadIdStore.store()
 * yields when invoked.
 */
package app.cache.disk

import app.data.store.DownloadIdStore
import app.cache.disk.KeyValueStore
import kotlin.jvm.internal.Lambda

object LazyCacheInit : Lambda<KeyValueStore>(0), () -> KeyValueStore {

    override fun invoke(): KeyValueStore {
        return DownloadIdStore.store()
    }
}
