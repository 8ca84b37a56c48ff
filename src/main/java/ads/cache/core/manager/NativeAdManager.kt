package ads.cache.core.manager

import app.cache.ad.manager.AdCacheManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/**
 * Gives the native content of a loaded ad, kept by ad id in [AdCacheManager].
 */
class NativeAdManager private constructor() {

    fun getNativeData(param: ADParam): NativeData? {
        val cache = AdCacheManager.getInstance().nativeDataCache
        synchronized(cache) {
            return cache[param.id] ?: NativeData().also { cache[param.id] = it }
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { NativeAdManager() }

        @JvmStatic
        fun getInstance(): NativeAdManager = instance
    }
}
