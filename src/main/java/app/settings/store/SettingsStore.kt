/*
 * Wraps the default MMKV store in a shared instance that callers get from getInstance. saveLong
 * writes one long under a fixed key.
 */
package app.settings.store

import com.tencent.mmkv.MMKV
import lib.text.StringDecoder
import util.common.base.lazy.Closeables

class SettingsStore {
    val kv: MMKV = MMKV.defaultMMKV()
    fun saveLong(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 78),value)
    }
    companion object {
        private val instance = Closeables.lazy { SettingsStore() }

        fun getInstance(): SettingsStore {
            return instance.value
        }
    }
}
