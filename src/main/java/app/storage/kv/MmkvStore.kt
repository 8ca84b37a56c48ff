/*
 * Wraps the default MMKV store; construction happens only inside the companion.
 */
package app.storage.kv

import com.tencent.mmkv.MMKV
import util.common.base.lazy.Closeables

class MmkvStore private constructor() {

    private val prefs = MMKV.defaultMMKV()

    companion object {
        private val StoreLazy = Closeables.lazy { MmkvStore() }

    }
}
