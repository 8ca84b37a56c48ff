package app.storage4

import com.tencent.mmkv.MMKV
import app.util.codec.ByteDecoder

/**
 * Key/value store backed by the default MMKV instance, shared through a lazily created singleton.
 */
class MmkvStore {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    var storedInt: Int
        get() = mmkv.decodeInt(ByteDecoder.decode(byteArrayOf(), 196), 0)
        set(value) {
            mmkv.encode(ByteDecoder.decode(byteArrayOf(), 142), value)
        }

    companion object {
        private val lazyInstance: Lazy<MmkvStore> = lazy { MmkvStore() }
        val instance: MmkvStore get() = lazyInstance.value
    }
}
