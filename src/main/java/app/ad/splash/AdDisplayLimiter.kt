/*
 * Decides from an online-configured interval and a synced clock whether a time-gated check should
 * block, and publishes the decision through an AtomicBoolean and a LiveData. init registers a
 * config observer, a runtime observer and a TimeChecker under CONFIG_KEY, then runs update once.
 * Each of them later goes through the synchronized update, the only place in this file that writes
 * adEnabled and enabledLiveData. update relies on shouldShow, which saves its result in
 * PreferenceStore so that a later call with lastShownTime 0 reuses it.
 */
package app.ad.splash

import app.base.common.util.storage.kv.PreferenceStore
import app.lib.common.base.util.log.AppLog
import app.proxy.cache.AppProxy
import app.core.sdk.runtime.config.OnlineConfig
import app.config.online.OnlineConfigData
import app.sdk.config.CheckerRegistry
import app.sdk.config.SyncTimeCache
import app.sdk.config.TimeChecker
import app.guard.strings.decode.ByteDecoder
import app.guard.text.check.TextBuilderUtil
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import app.dispatch.ValueObserver

/**
 * 广告展示频率控制器，基于在线配置和同步时间判断是否允许展示广告。
 */
object AdDisplayLimiter {

    /**
     * Serves as the key DisplayCallback is registered under and as the prefix of log lines.
     */
    @JvmField
    val CONFIG_KEY: String

    // 逐字节异或还原键名
    init {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (50 xor bs[0].toInt()).toByte()
        CONFIG_KEY = String(bs, Charsets.UTF_8)
    }

    @JvmField
    val enabledLiveData = MutableLiveData(true)
    /**
     * DisplayCallback reads this field. Once update stores false here, later update calls keep it
     * false, because the first branch tests !adEnabled.get().
     */
    @JvmField
    var adEnabled = AtomicBoolean(true)
    /**
     * Interval in milliseconds. It stays at -1 until ConfigObserver sets it, and a value of 0
     * makes every check pass.
     */
    @JvmField
    var intervalMillis = -1L

    /** 检查是否已过展示间隔 */
    fun shouldShow(lastShownTime: Long): Boolean {
        val now = SyncTimeCache.getSyncTime()
        // The branch order matters. A zero interval wins even without a synced time, lastShownTime
        // 0 reuses the last saved result, and a zero sync time gives false. Example: interval
        // 86,400,000, last 1,000 and now 86,401,000 give a difference of 86,400,000, which is at
        // least the interval, so the result is true.
        val result = when {
            intervalMillis == 0L -> true
            lastShownTime == 0L -> PreferenceStore.getBoolean(ConstantStrings.firstText, false)
            now == 0L -> false
            else -> now - lastShownTime >= intervalMillis
        }
        AppLog.log("${CONFIG_KEY}${ByteDecoder.decode(byteArrayOf(), 231)}$result${ByteDecoder.decode(byteArrayOf(), 90)}$intervalMillis]")
        // Saving the result lets the lastShownTime == 0 branch and update's firstText check see it
        // later.
        PreferenceStore.putBoolean(ConstantStrings.firstText, result)
        return result
    }

    /**
     * Synchronized because it is reached from init, both observers and the TimeChecker, so the
     * read, decide and write of adEnabled happen as one step.
     */
    @Synchronized
    fun update(lastShownTime: Long) {
        // In the timed branches the stored state is the inverse of shouldShow, so an elapsed
        // interval sets false.
        val newState = if (AppProxy.isRuntimeEnabled() || !adEnabled.get()) {
            false
        } else if (PreferenceStore.getBoolean(ConstantStrings.thirdText, false)) {
            AppLog.log(ByteDecoder.decode(byteArrayOf(), 193))
            false
        } else if (intervalMillis < 0) {
            AppLog.log("$CONFIG_KEY${ByteDecoder.decode(byteArrayOf(), 42)}$intervalMillis]")
            true
        } else {
            val cachedInterval = PreferenceStore.getLong(ConstantStrings.secondText, -1L)
            // A changed interval makes the saved firstText result stale, so the new interval is
            // saved and the result recomputed.
            if (cachedInterval != intervalMillis) {
                PreferenceStore.putLong(ConstantStrings.secondText, intervalMillis)
                !shouldShow(lastShownTime)
            } else if (PreferenceStore.getBoolean(ConstantStrings.firstText, false)) {
                AppLog.log("$CONFIG_KEY${ByteDecoder.decode(byteArrayOf(), 60)}$intervalMillis]")
                false
            } else {
                !shouldShow(lastShownTime)
            }
        }
        adEnabled.set(newState)
        // LiveData.setValue must run on the main thread, so every caller of update needs to be on
        // it.
        enabledLiveData.value = newState
        AppLog.log("${ByteDecoder.decode(byteArrayOf(), 251)}${adEnabled.get()}")
    }

    fun init() {
        OnlineConfig.configStore.addObserver(ConfigObserver)
        AppProxy.isRuntimeEnabledLiveData.observe(ResetObserver)
        CheckerRegistry.register(CONFIG_KEY, DisplayCallback())
        // Because intervalMillis is still -1, this first call yields true unless the runtime state
        // or the thirdText flag forces false.
        update(0)
    }

    private class DisplayCallback : TimeChecker {
        override fun check(lastShownTime: Long): Boolean {
            // Before AppProxy is initialized, no update runs and only the current state is
            // reported.
            if (AppProxy.isInitialized) {
                update(lastShownTime)
            }
            return !adEnabled.get()
        }
    }

    private object ConfigObserver : ValueObserver {
        override fun onChanged(value: Any?) {
            (value as OnlineConfigData?)?.commonConfig?.let { config ->
                intervalMillis = (config.regionKey.toLongOrNull() ?: 86400L) * 1000
                update(0)
            }
        }
    }

    private object ResetObserver : ValueObserver {
        override fun onChanged(value: Any?) {
            if (TextBuilderUtil.matchesFlag(byteArrayOf(), 175, value as Boolean?)) {
                update(0)
            }
        }
    }
}
