package app.prefs

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (MMKV); [counter] holds the counters kept per key.
 */
class PrefsStore private constructor() {
    val counter: MMKV = MMKV.defaultMMKV()

    companion object {
        @JvmStatic
        val instance: PrefsStore by lazy { PrefsStore() }
    }
}
