package app.storage

import com.tencent.mmkv.MMKV

/**
 * 功能: 键值存储访问类（基于 MMKV）
 */
class KvStore private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        /**
         * 功能: 单例持有
         */
        private val instanceHolder = lazy { KvStore() }
        /**
         * 功能: 获取单例实例
         * @return KvStore 实例
         */
        fun getInstance(): KvStore = instanceHolder.value
    }
}
