/*
 * Runs as a WorkManager worker that checks whether the proxy's cached state is loaded and
 * schedules a refresh task for each missing piece. startWork does the checks on a coroutine and
 * completes the returned future with success. It then prunes finished work and schedules itself
 * again, so the checks keep recurring.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.lib.common.base.util.log.AppLog
import app.proxy.cache.AppProxy
import app.config.online.OnlineConfig
import app.proxy.work.schedule.WorkScheduler
import app.text.bytes.codec.impl.ByteDecoder
import app.text.concat.codec.ByteTextSource
import com.common.config.remote.cache.ConfigCache
import com.google.common.util.concurrent.ListenableFuture
import common.strings.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SdkConfigDogWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    companion object {
        internal val TAG = run {
            // Undo the chained XOR encoding of the tag bytes
            val bytes = byteArrayOf()
            // Walking from the end down to index 1 means each byte is combined with a predecessor
            // that has not been changed yet.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (145 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
        private val LOGGER_NAME = ByteTextSource.decodeAndAppend(byteArrayOf(), 61, StringBuilder(), TAG)
        /**
         * The getter looks the logger up again on each access instead of keeping an instance.
         */
        private val store: AppLog.Logger
            get() = AppLog.getInstance(LOGGER_NAME)
    }

    override fun startWork(): ListenableFuture<Result> {
        val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch {
                // If the proxy is not initialized, every check is skipped, but the worker still
                // reports success and reschedules itself.
                if (AppProxy.initialized) {
                    if (ConfigCache.getInstance().currentConfig == null) {
                        store.d(TAG + StringDecoder.decode(byteArrayOf(), 140))
                        WorkScheduler.scheduleSdkConfigUpdate(0)
                    } else {
                        store.i(TAG + StringDecoder.decode(byteArrayOf(), 9))
                    }
                    if (OnlineConfig.config == null) {
                        WorkScheduler.scheduleOlCfgUpdate(3)
                        store.i(StringDecoder.decode(byteArrayOf(), 182))
                    }
                    if (AppProxy.activityProvider == null) {
                        WorkScheduler.scheduleSdkMmc(1)
                        store.i(ByteDecoder.decode(byteArrayOf(), 19))
                    }
                }
                // The result is set before pruning and rescheduling, so a failure in those later
                // calls cannot change the reported result.
                completer.set(Result.success())
                WorkManager.getInstance(applicationContext).pruneWork()
                // Scheduling this same worker again keeps the watchdog going after each run.
                WorkScheduler.scheduleSdkConfigDog(15)
            }
        }
        return future
    }
}
