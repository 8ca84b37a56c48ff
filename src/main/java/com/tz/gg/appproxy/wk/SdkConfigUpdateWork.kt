/*
 * Runs as a WorkManager worker that asks the proxy config to refresh when the proxy is
 * initialized, then polls AppProxy.appCfg on a background coroutine until it reports success or
 * failure or the attempts run out. The returned future finishes only when that coroutine sets a
 * result, and both outcomes report success. Each run then schedules the next one through
 * WorkScheduler: 3600 after success, otherwise 15 when no config is cached and 1800 when one is.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.lib.common.base.util.log.AppLog as Logger
import com.common.config.remote.cache.ConfigCache
import com.google.common.util.concurrent.ListenableFuture
import app.proxy.cache.AppProxy
import app.proxy.work.schedule.WorkScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SdkConfigUpdateWork(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        /**
         * Computed once, when the companion first loads, by XOR-chaining the bytes from the end
         * and then decoding them as UTF-8.
         */
        internal val TAG: String = run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (122 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    private val WORK_NAME = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0o0(byteArrayOf(), 17, StringBuilder(), TAG)

        /**
         * This is a getter, so Logger.tag(WORK_NAME) is called again on every log line.
         */
        private val workManager
            get() = Logger.tag(WORK_NAME)
    }

    //确保在一次workmanager等待配置的任务，能加载到配置
    override fun startWork(): ListenableFuture<Result> {
        // The lambda returns at once, and the coroutine below completes the completer later.
        return CallbackToFutureAdapter.getFuture { completer ->
            if (AppProxy.initialized) {
                val message = run {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (135 xor bs[0].toInt()).toByte()
                    String(bs, Charsets.UTF_8)
                }
                AppProxy.schedulerTask.info(message)
                AppProxy.config.refresh()
            }
            GlobalScope.launch {
                // The first check comes after 10000 ms plus the 1000 ms below.
                delay(10000)
                var tryNumber = 10
                // -1 等待，0 成功，1 失败
                var result = -1
                delay(1000)
                while (isActive && !isStopped) {
                   val appCfg=  AppProxy.appCfg
                    // isFailure is tested before isSuccess, so a failure wins if both hold.
                    result = when {
                        appCfg.isFailure -> 1
                        appCfg.isSuccess -> 0
                        else -> -1
                    }

                    // With tryNumber at 10, nine pending polls bring it to 1, and the tenth
                    // decrements it to 0 and breaks, so there are at most ten checks.
                    if (result != -1 || --tryNumber <= 0) {
                        break
                    }
                    delay(1000)
                }
                // Logs how many attempts were left.
                workManager.debug(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 182) + tryNumber)

                if (result == 0) {
                    completer.set(Result.success())

                    workManager.info(run {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (85 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    })
                    WorkScheduler.scheduleSdkConfigUpdate(3600L)
                } else {
                    // A stop before any result leaves result at -1 and also lands here.
                    completer.set(Result.success())

                    workManager.warn(run {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (184 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 153) + result + ")")
                    WorkScheduler.scheduleSdkConfigUpdate(
                        if (ConfigCache.getInstance().currentConfig == null) 15L
                        else 1800L
                    )
                }
            }
        }
    }

    /**
     * Nothing runs here, because the loop itself watches isStopped.
     */
    override fun onStopped() {

    }
}
