package app.storage.kv

import com.tencent.mmkv.MMKV
import core.util.lazy.factory.Closeables

class MmkvStore private constructor() {

    private val prefs = MMKV.defaultMMKV()

    companion object {
        private val StoreLazy = Closeables.lazyInit { MmkvStore() }

    }
}
