/*
 * Tracks the load of one ad source as a timed task. Construction starts a timeout, and the
 * AdLoadListener callbacks log progress and turn into status notifications through notifyStatus,
 * inherited from AdCallback. A timeout reports LOAD_FAILED and then LOAD_END. onFinish reports
 * LOAD_FAILED only while isLoaded is false, then LOAD_END, and then stops the timer. Successful
 * loads from sources that AdSourceUtils marks for caching are wrapped as LoadedAd and appended to
 * the shared LoadedAdCache, keyed by placement id.
 */
package app.ad.loader.task

import ads.splash.AdLogger
import ads.nativead.model.source.AdSource
import app.ad.cache.LoadedAdCache
import app.common.LoadedAd
import ads.config.helper.AdSourceUtils
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import sdk.ad.AdInfo
import sdk.ad.listener.AdLoadListener

/**
 * 广告加载任务类
 *
 * 负责管理单个广告位的加载过程，包括超时处理、加载状态跟踪和事件回调
 *
 * @param adSlot 广告配置信息，包含加载所需的基本数据
 * @param timeoutMillis 广告加载超时时间，单位为毫秒，默认30秒
 */
open class AdLoadTask(
    @JvmField val adSlot: AdSource,
    @JvmField val timeoutMillis: Long = 30000L
) : AdCallback(), AdLoadListener {

    // 日志标记，用于日志输出的唯一标识
    @JvmField
    val logTag: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 74) + adSlot.adSourceKey + ']'

    /**
     * The timer starts in the constructor, so the timeout is counted from when the task is
     * created, not from when a request is issued; with the default the window is 30000 ms.
     */
    init {
        startTimer(timeoutMillis)
    }

    /**
     * 广告加载超时处理
     *
     * 当广告加载超过预设超时时间时触发，记录日志并更新状态
     */
    override fun onTimeout() {
        AdLogger.info(logTag, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 43))
        // LOAD_FAILED, with its message, is reported before LOAD_END, so a listener learns of the
        // failure before the load is marked as ended.
        notifyStatus(AdStatus.LOAD_FAILED, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 137))
        notifyStatus(AdStatus.LOAD_END)
    }

    /**
     * 记录当前加载状态信息到日志
     */
    open fun logLoadState() {
        AdLogger.info(
            logTag,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
                byteArrayOf(), 117,
                StringBuilder()
                    .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73))
                    .append(getTimeoutMillis())
            )
        )
    }

    /**
     * 广告请求回调处理
     *
     * 当广告请求返回结果时调用，记录广告参数和请求信息
     *
     * @param param 广告参数对象，包含广告位详细信息和配置
     * @param adInfo 广告模型对象，包含广告内容信息
     */
    override fun onRequestResult(param: ADParam?, adInfo: AdInfo?) {
        AdLogger.info(
            logTag,
            StringBuilder()
                .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 199))
                .append(
                    if (param == null) {
                        // When param is null, a fixed text replaces the field list; a null adInfo
                        // is appended by StringBuilder as the text null.
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 153)
                    } else {
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229) + param.positionName +
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 202) + param.type +
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 158) + param.strategyName +
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 28) + param.platformName +
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 92) + param.id +
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 58) + param.ecpm
                    }
                )
                .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 105))
                .append(adInfo?.describe())
                .toString()
        )
    }

    /**
     * 广告加载成功回调处理
     *
     * 当广告成功加载时调用，更新广告状态并添加到广告缓存
     *
     * @param param 广告参数对象，包含成功加载的广告详细信息
     */
    override fun onLoadSuccess(param: ADParam?) {
        AdLogger.info(
            logTag,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
                byteArrayOf(), 197,
                StringBuilder()
                    .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 94))
                    .append(getTimeoutMillis())
            )
        )

        // With a null param nothing is tracked or cached, but LOAD_SUCCESS is still reported
        // below.
        param?.let {
            // 检查该广告源是否需要缓存
            if (AdSourceUtils.shouldCache(adSlot)) {

                // 上报 SHOW_SUCCESS 状态
                AdSourceUtils.trackStatus(
                    it, AdStatus.SHOW_SUCCESS
                )

                // 创建已加载广告对象并按广告位ID缓存
                val adInfo = LoadedAd(adSlot, it)

                // getOrPut creates the list on the first cached success for a placement, and later
                // successes are appended; two successes under placement p leave two LoadedAd
                // entries in p's list.
                LoadedAdCache.instance.adsByPlacement.getOrPut(adSlot.placementId) {
                    mutableListOf()
                }.add(adInfo)
            }
        }

        // 通知状态变更
        notifyStatus(AdStatus.LOAD_SUCCESS)
    }

    /**
     * 广告完成回调处理
     *
     * 当广告加载流程完成时调用，清理资源并更新状态
     */
    override fun onFinish() {
        AdLogger.info(
            logTag,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
                byteArrayOf(), 129,
                StringBuilder()
                    .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 121))
                    .append(getTimeoutMillis())
            )
        )

        // 如果广告未成功加载，通知加载失败
        if (!isLoaded.get()) {
            // isLoaded is an atomic flag held by AdCallback; LOAD_FAILED always comes ahead of
            // LOAD_END, and the timer is cancelled only after both notifications.
            notifyStatus(AdStatus.LOAD_FAILED)
        }

        // 通知加载结束
        notifyStatus(AdStatus.LOAD_END)
        // 取消超时定时器
        cancelTimer()
    }

    /**
     * 记录广告信息到日志
     *
     * @param adInfo 广告模型对象
     */
    open fun logAdInfo(adInfo: AdInfo) {
        AdLogger.info(logTag, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 21) + adInfo.describe())
    }
}
