// Stand-in for the common SDK (not served): keys built from parts, and an Rx view of its key-value store.
package sdk.common.android.lib.data.store

import io.reactivex.Single

object AppState {
    @JvmStatic
    fun buildKey(vararg parts: String): String = parts.joinToString("_")

    object DownloadIdStore {
        private val store = Store()

        @JvmStatic
        fun store(): Store = store
    }

    class Store {
        fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { KvStore.getLong(key, defaultValue) }

        fun putLong(key: String, value: Long): Single<Boolean> = Single.fromCallable { KvStore.putLong(key, value) }
    }
}
