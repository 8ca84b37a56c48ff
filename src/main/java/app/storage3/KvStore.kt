package app.storage3

import com.tencent.mmkv.MMKV

class KvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Shared instance, created on first use
        val factory: Lazy<KvStore> = lazy { KvStore() }
    }
}
