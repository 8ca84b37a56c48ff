package lib.core.common.base.storage.kv

import com.tencent.mmkv.MMKV

/** The app's key-value flags. */
object EsContentAdViewBinding {

    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)
}
