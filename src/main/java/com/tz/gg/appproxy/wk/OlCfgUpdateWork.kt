/*
 * Decides on a background IO coroutine whether the online configuration needs refreshing and, if
 * so, asks OnlineConfig to update it. startWork passes one shared resolver to
 * CallbackToFutureAdapter; its attachCompleter starts the check and returns at once, and the
 * future completes when the coroutine sets success. The check measures the age of the last stored
 * response from ResponsePersistence. It uses a four-hour window when the stored status matches a
 * given value and a sixty-minute window otherwise. After completing, it calls
 * ScheduleDelay.schedule for the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.lib.common.base.util.log.AppLog
import com.google.common.util.concurrent.ListenableFuture
import app.proxy.cache.AppProxy
import app.config.online.OnlineConfig
import app.config.online.ResponsePersistence
import com.proxy.app.core.schedule.ScheduleDelay
import com.strings.builder.util.TextBuilderUtil
import com.strings.codec.core.impl.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.text.TextCodec

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {

        // bytes are XOR-chained; the first one is masked with a fixed key
        internal val WORK_TAG = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (36 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
        private val CACHE_KEY =
            TextBuilderUtil.concat(byteArrayOf(), 228, StringBuilder(), WORK_TAG)
        /**
         * 60 minutes, which is 3,600,000 ms; used when the stored status does not match.
         */
        private val RETRY_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(60)
        /**
         * 4 hours, which is 14,400,000 ms; used when the stored status matches.
         */
        private val CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(4)

        /**
         * Looks up the logger through AppLog.get with CACHE_KEY each time it is called.
         */
        private fun getCacheStore() = AppLog.get(CACHE_KEY)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The adapter calls attachCompleter while it creates the future, so the background check
        // starts here.
        return CallbackToFutureAdapter.getFuture(ConfigUpdateResolver)
    }

    /**
     * Being an object, a single stateless instance serves every run of this worker.
     */
    private object ConfigUpdateResolver : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // Runs on Dispatchers.IO so startWork returns without waiting for the check.
            GlobalScope.launch(Dispatchers.IO) {
                val startBytes = byteArrayOf()
                for (i in startBytes.size - 1 downTo 1) {
                    startBytes[i] = (startBytes[i].toInt() xor startBytes[i - 1].toInt()).toByte()
                }
                if (startBytes.isNotEmpty()) startBytes[0] = (55 xor startBytes[0].toInt()).toByte()
                getCacheStore().info(String(startBytes, Charsets.UTF_8))
                // When AppProxy is not initialized, no check or update happens, but the run still
                // reports success and schedules the next one.
                if (AppProxy.initialized) {
                    val respAt = ResponsePersistence.respAt()
                    // abs counts a timestamp in the future by its distance, e.g. now 10,000,000
                    // with respAt 25,000,000 gives 15,000,000, which reaches 14,400,000 and so
                    // counts as expired.
                    val diff = abs(System.currentTimeMillis() - respAt)
                    var expired: Boolean
                    if (ResponsePersistence.respStatus() == TextCodec.decrypt(byteArrayOf(), 29)) {
                        // E.g. a response 3 hours old gives 10,800,000 < 14,400,000, so it only
                        // logs.
                        expired = diff >= CHECK_INTERVAL_MILLIS
                        if (!expired) {
                            getCacheStore().debug("${StringDecoder.decrypt(byteArrayOf(), 60)}${diff}${StringDecoder.decrypt(byteArrayOf(), 97)}${CHECK_INTERVAL_MILLIS})")
                        }
                    } else {
                        // without a stored config an update is always due
                        if (OnlineConfig.getConfig() == null) {
                            expired = true
                        } else {
                            // E.g. 90 minutes gives 5,400,000 >= 3,600,000, so an update is due.
                            expired = diff >= RETRY_INTERVAL_MILLIS
                            if (!expired) {
                                val labelBytes = byteArrayOf()
                                for (i in labelBytes.size - 1 downTo 1) {
                                    labelBytes[i] = (labelBytes[i].toInt() xor labelBytes[i - 1].toInt()).toByte()
                                }
                                if (labelBytes.isNotEmpty()) labelBytes[0] = (126 xor labelBytes[0].toInt()).toByte()
                                val label = String(labelBytes, Charsets.UTF_8)
                                getCacheStore().debug("${TextCodec.decrypt(byteArrayOf(), 254)}${label}${StringDecoder.decrypt(byteArrayOf(), 194)}${diff}${TextCodec.decrypt(byteArrayOf(), 144)}${RETRY_INTERVAL_MILLIS})")
                            }
                        }
                    }
                    if (expired) {
                        val updateBytes = byteArrayOf()
                        for (i in updateBytes.size - 1 downTo 1) {
                            updateBytes[i] = (updateBytes[i].toInt() xor updateBytes[i - 1].toInt()).toByte()
                        }
                        if (updateBytes.isNotEmpty()) updateBytes[0] = (18 xor updateBytes[0].toInt()).toByte()
                        getCacheStore().debug(String(updateBytes, Charsets.UTF_8))
                        // Reached only when one of the branches above marked the data as expired.
                        OnlineConfig.update(false)
                    }
                }
                // Success is set once the update call returns, whether or not an update was made.
                completer.set(Result.success())
                // Passes 7200 (2 * 60 * 60) after the future has completed.
                ScheduleDelay.schedule(2 * 60 * 60)
            }
            // The adapter uses this return value only as a debug label in the future's toString.
            return WORK_TAG
        }
    }
}
