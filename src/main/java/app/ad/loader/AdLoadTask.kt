/*
 * Queues an ad request with the loader manager and turns its load statuses into one outcome for
 * the caller. startLoad arms a timeout watchdog, reports LOAD_START, adds the task to the pending
 * queue and advances all queues. On LOAD_SUCCESS or LOAD_FAILED, handleStatus uses the ad already
 * set or takes one from the pool, locks it, and reports LOAD_SUCCESS or ERROR. release removes the
 * task from the queues and unlocks the held ad.
 */
package app.ad.loader

import ads.nativead.render.NativeAdRenderer
import ads.splash.AdLogger
import app.lifecycle.ad.AdPool
import app.ad.loader2.AdLoaderManager
import app.ad.source.config.AdSlot
import app.ad.source.config.AdSourceKey
import app.cache.ad.manager.AdCacheManager
import app.functional.PairConsumer
import com.vellafen.apiimpl.ad.entity.AdStatus
import logging.LogUtil

/**
 * 广告加载任务。负责将请求加入加载队列并管理状态生命周期。
 */
class AdLoadTask(
    private val loadInfo: AdSlot,
    private val loadSlot: AdSourceKey,
    private val resultCallback: PairConsumer<AdStatus, String>
) : AdLoaderBase(loadInfo, loadSlot) {

    private val logTag3 = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOOoO0OO(
        StringBuilder().append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 97)), loadSlot.key, ']'
    )

    override val adInfo: AdSlot
        get() = loadInfo

    /**
     * Queue priority comes from the slot's weight, while startLoad starts the watchdog with the
     * slot's priority field.
     */
    override fun getPriority() = loadInfo.weight

    override fun resolveAdSlot() = loadSlot

    override fun getTimeoutMillis() = loadInfo.timeout

    override fun startLoad() {
        tryStartTimeoutWatchdogExecute(loadInfo.priority)
        val manager = AdLoaderManager.getInstance()
        notifyStatus(AdStatus.LOAD_START)
        // advanceAllQueues runs right after the add, so the new entry is considered in that same
        // pass.
        manager.pendingQueue.tasks.add(this)
        manager.advanceAllQueues()
    }

    override fun setCurrentAd(nativeAd: NativeAdRenderer?) {
        super.setCurrentAd(nativeAd)
        // Every ad handed in is locked, the same way as an ad taken from the pool.
        nativeAd!!.adParam!!.setLockStatus(1)
    }

    override fun handleStatus(status: AdStatus, message: String) {
        LogUtil.info(
            AdLogger, logTag3,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00oOoOO(
                byteArrayOf(), 224,
                StringBuilder().append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 14)).append(status),
                message
            )
        )
        // Any other status, such as LOAD_START, goes to the caller unchanged.
        if (status != AdStatus.LOAD_SUCCESS && status != AdStatus.LOAD_FAILED) {
            resultCallback.consume(status, message)
            return
        }

        var currentMessage: String = ""
        var isSuccess = false
        var nativeAd = currentAd
        if (nativeAd == null) {
            // 当前没有广告时从广告池中获取
            nativeAd = AdPool.getInstance().selectAd(loadSlot)
            if (nativeAd == null) {
                // A message is built only when the status was LOAD_SUCCESS but no ad exists; on
                // LOAD_FAILED it stays empty.
                if (status != AdStatus.LOAD_FAILED) {
                    currentMessage = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
                        byteArrayOf(), 77,
                        StringBuilder()
                            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 181))
                            .append(loadSlot.key)
                    )
                }
                isSuccess = false
            } else {
                // Calls super so the override does not lock a second time; the lock is set on the
                // next line.
                super.setCurrentAd(nativeAd)
                // 锁定状态
                nativeAd.adParam!!.setLockStatus(1)
                isSuccess = true
            }
        } else {
            isSuccess = true
        }

        LogUtil.info(
            AdLogger, logTag3,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0o0(
                byteArrayOf(), 140,
                StringBuilder().append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 15)).append(isSuccess),
                currentMessage
            )
        )
        // Example: LOAD_FAILED while an ad is already set still reports LOAD_SUCCESS, because an
        // ad is held.
        if (isSuccess) {
            resultCallback.consume(AdStatus.LOAD_SUCCESS, currentMessage)
        } else {
            resultCallback.consume(AdStatus.ERROR, currentMessage)
        }
    }

    override fun release() {
        super.release()
        cancelTimeoutWatchdog()

        val adManager = AdLoaderManager.getInstance()
        // 防止在销毁后依然加载
        adManager.pendingQueue.tasks.remove(this)
        val loadTaskQueue = adManager.getOrCreateLoader(this)
        loadTaskQueue?.let {
            loadTaskQueue.adQueue.tasks.remove(this)
        }
        // super.release has already destroyed the ad at this point; its adParam is still passed to
        // unlock the lock taken when it was set.
        currentAd?.let {
            AdCacheManager.getInstance().sendUnlockMessage(it.adParam)
        }
    }
}
