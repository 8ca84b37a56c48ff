/*
 * Shares MMKV's default store. The first getInstance() call runs defaultMMKV(), so MMKV must be
 * initialized before that call.
 */
package app.cache

import com.tencent.mmkv.MMKV

/**
 * 持有默认的 MMKV 实例，全局共享一个懒加载创建的实例。
 */
class CacheStore {

    val kv = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance = lazy { CacheStore() }

        // 懒加载创建实例
        fun getInstance(): CacheStore {
            return lazyInstance.value
        }
    }

}
