package app.cache.ad.manager

import app.ad.impl.core.loader.task.AdLoadTask
import app.sdk.ad.cache.AdLoadError
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Receives the ad SDK's load callbacks: keeps the loaded ads by position until the pool takes them and
 * hands each callback on to the load task waiting for that strategy.
 */
class AdCacheManager private constructor() : ADManager.ADListener {

    /** The load task waiting for each strategy name. */
    val loaders: MutableMap<String, AdLoadTask?> = Collections.synchronizedMap(HashMap())

    /** Native ad content by ad id. */
    val nativeDataCache: MutableMap<Int, NativeData?> = Collections.synchronizedMap(HashMap())

    private val readyParams = ConcurrentHashMap<String, ADParam>()

    init {
        ADManager.getInstance().setADListener(this)
    }

    fun isAdReady(positionName: String): Boolean = readyParams.containsKey(positionName)

    /** Takes the loaded ad for the position, if there is one. */
    fun getReadyParam(positionName: String): ADParam? = readyParams.remove(positionName)

    override fun onLoadSuccess(param: ADParam) {
        param.positionName?.let { readyParams[it] = param }
        param.strategyName?.let { loaders[it] }?.onLoadSuccess(param)
    }

    override fun onLoadFinish(param: ADParam) {
        param.strategyName?.let { loaders[it] }?.finish()
    }

    /** Events of an ad being shown. */
    interface AdListener {
        fun onClick(param: ADParam?)
        fun onRewarded(param: ADParam?)
        fun onShow(param: ADParam?)
        fun onClose(param: ADParam?)
        fun onShowFailed(param: ADParam?, error: AdLoadError?)
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AdCacheManager() }

        @JvmStatic
        fun getInstance(): AdCacheManager = instance
    }
}
