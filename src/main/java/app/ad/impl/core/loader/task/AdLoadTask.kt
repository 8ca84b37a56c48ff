package app.ad.impl.core.loader.task

import app.ad.loader.task.LoggingAdCallback
import app.ad.source.config.AdSourceKey
import app.sdk.ad.cache.AdLoadError
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One SDK load of an ad source: reports load start, success or failure, and load end as [AdStatus]es,
 * and ends the load when it times out.
 */
open class AdLoadTask(val adSlot: AdSourceKey) : LoggingAdCallback(adSlot.key) {

    /** Set when the load failed, so the loader may try its queue again. */
    val retryOnError = AtomicBoolean(false)

    fun startLoad() {
        startTimer(TIMEOUT_MILLIS)
    }

    fun onLoadSuccess(param: ADParam?) {
        loaded.set(true)
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    fun notifyError(error: AdLoadError) {
        loadFailed.set(true)
        retryOnError.set(true)
        dispatchStatus(AdStatus.LOAD_FAILED, error.describe())
    }

    fun finish() {
        cancelTimer()
        if (!loaded.get() && !loadFailed.get()) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
    }

    override fun onTimeout() {
        timedOut.set(true)
        dispatchStatus(AdStatus.LOAD_FAILED)
        dispatchStatus(AdStatus.LOAD_END)
    }

    companion object {
        const val TIMEOUT_MILLIS = 30000L
    }
}
