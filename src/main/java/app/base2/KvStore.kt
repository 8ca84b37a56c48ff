/*
 * Wraps the default MMKV instance to persist a single Long value, shared through a lazily created
 * instance.
 */
package app.base2

import com.tencent.mmkv.MMKV
import secure.strings.StringCipher

class KvStore {

    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    /**
     * Reads 0 when nothing has been stored yet.
     */
    var value: Long
        get() = store.decodeLong(StringCipher.decode(byteArrayOf(), 196), 0L)
        set(value) {
            store.encode(StringCipher.decode(byteArrayOf(), 41), value)
        }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so one instance is
         * created.
         */
        @JvmField
        val lazyInstance: Lazy<KvStore> = lazy { KvStore() }
    }
}
