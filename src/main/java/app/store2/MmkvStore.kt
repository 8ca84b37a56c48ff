/*
 * Wraps MMKV's default instance in a lazily created singleton, so every caller of getInstance
 * shares one store.
 */
package app.store2

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()
    
    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            MmkvStore()
        }
        
        fun getInstance(): MmkvStore {
            return instance
        }
    }
}
