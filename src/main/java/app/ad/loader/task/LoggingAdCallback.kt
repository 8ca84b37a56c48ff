/*
 * Concrete callback for one placement that answers the ad cache manager's listener events. Each
 * handler logs under a tag built from the placement id, together with the callback's age in
 * milliseconds. It then hands a matching status to dispatchStatus for main-thread delivery. Show
 * failures, whether reported by the SDK or by the caller, dispatch only while the showFailed flag
 * is still false. The timer's onTimeout becomes an error status that carries a message.
 */
package app.ad.loader.task

import ads.splash.AdLogger
import app.cache.ad.manager.AdCacheManager
import app.sdk.ad.cache.AdLoadError
import app.text.builder.TextBuilderUtil
import app.text.codec.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import logging.LogUtil
import strings.codec.TextDecoder

/**
 * 带统一日志与状态派发的回调实现
 */
open class LoggingAdCallback(val placementId: String) : AdCallback(), AdCacheManager.AdListener {
    /**
     * The tag is computed once at construction, so every log line from this instance shares the
     * same placement id.
     */
    val logTag = TextDecoder.decode(byteArrayOf(), 10) + placementId + "]"

    override fun onClick(param: ADParam?) {
        AdLogger.AD.info(
            logTag,
            TextBuilderUtil.buildDecoded(
                byteArrayOf(), 75,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 187)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onRewarded(param: ADParam?) {
        AdLogger.AD.info(
            logTag,
            TextBuilderUtil.buildDecoded(
                byteArrayOf(), 198,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 198)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onShow(param: ADParam?) {
        AdLogger.AD.info(
            logTag,
            TextBuilderUtil.buildDecoded(
                byteArrayOf(), 0,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 94)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onClose(param: ADParam?) {
        AdLogger.AD.info(
            logTag,
            TextBuilderUtil.appendDecoded(
                byteArrayOf(), 145,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 26)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.CLOSE)
    }

    override fun onShowFailed(param: ADParam?, error: AdLoadError?) {
        AdLogger.AD.info(
            logTag,
            StringDecoder.decode(byteArrayOf(), 94) + elapsedMillis() +
                StringDecoder.decode(byteArrayOf(), 33) + error?.describe()
        )
        // Dispatch depends on showFailed still being false. This method only reads the flag and
        // never sets it.
        if (!showFailed.get()) dispatchStatus(AdStatus.SHOW_FAILED)
    }

    override fun onTimeout() {
        AdLogger.AD.info(
            logTag,
            TextBuilderUtil.appendDecoded(
                byteArrayOf(), 31,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 60)).append(elapsedMillis())
            )
        )
        // Timeouts reach listeners as a generic error status with a message, not as a status of
        // their own.
        dispatchStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 42))
    }

    /**
     * Lets the caller end the ad itself, sending CLOSE with the given reason, which onClose does
     * not pass.
     */
    fun close(reason: String = StringDecoder.decode(byteArrayOf(), 222)) {
        AdLogger.AD.info(
            logTag,
            TextBuilderUtil.appendDecoded(
                byteArrayOf(), 10,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 178)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.CLOSE, reason)
    }

    /**
     * Open hook for failures found by the caller rather than the SDK. It applies the same
     * showFailed guard as onShowFailed, and error is non-null here.
     */
    open fun reportShowFailure(error: AdLoadError) {
        AdLogger.AD.info(
            logTag,
            TextDecoder.decode(byteArrayOf(), 94) + elapsedMillis() +
                StringDecoder.decode(byteArrayOf(), 133) + error.describe()
        )
        if (!showFailed.get()) dispatchStatus(AdStatus.SHOW_FAILED)
    }
}
