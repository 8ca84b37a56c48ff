/*
 * Runs the work's one step on a GlobalScope coroutine, keyed by a stage counter in shared
 * preferences. At stage 0 it first checks the time elapsed since AppProxy.deviceLongValue and
 * reschedules itself if that is too short. It then sends the current stage's label through
 * EventDispatcher, stores the time and completes with success. Finally it advances the counter and
 * schedules the next run.
 */
package com.tz.gg.appproxy.wk

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker.Result
import com.tz.gg.appproxy.wk.AliveStWork.Companion.counterKey
import com.tz.gg.appproxy.wk.AliveStWork.Companion.delaySeconds
import com.tz.gg.appproxy.wk.AliveStWork.Companion.labels
import com.tz.gg.appproxy.wk.AliveStWork.Companion.logPrefix
import com.tz.gg.appproxy.wk.AliveStWork.Companion.logger
import com.tz.gg.appproxy.wk.AliveStWork.Companion.timeKey
import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppProxy
import app.proxy.work.schedule.WorkScheduler
import app.lib.common.base.util.log.AppLog as Logs
import common.core.util.data.store.prefs.SharedPrefs
import app.hub.observer.core.state.event.ObserverHub
import common.strings.build.bytes.ByteTextSource
import common.strings.decode.bytes.impl.ByteDecoder
import decoding.runtime.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.absoluteValue

internal object AliveStWorkStarter : CallbackToFutureAdapter.Resolver<Result> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {

        GlobalScope.launch {
            val counter = SharedPrefs.preferences.getInt(counterKey, 0)
            SharedPrefs.setLong(timeKey, 0L)

            if (counter == 0) {
                val longValue = try {
                    AppProxy.deviceLongValue.value
                } catch (e: Exception) {
                    0L
                }
                val targetSeconds = delaySeconds[0]
                val ticks = System.currentTimeMillis()
                val diff = ticks - longValue
                // Despite the name this is in milliseconds: with a first delay of 60 and 20000 ms
                // elapsed it is 20000 - 60000 = -40000, so the next run is scheduled in 40000 /
                // 1000 + 1 = 41 seconds.
                val diffSeconds = diff.absoluteValue - (targetSeconds * 1000)
                if (diffSeconds < 0) {
                    // Too early: run again once the first delay has passed
                    completer.set(Result.success())
                    logger.warn(StringDecoder.decode(byteArrayOf(), 26))
                    WorkScheduler.scheduleAliveSt(diffSeconds.absoluteValue / 1000 + 1)
                    return@launch
                }
            }

            // A counter outside 0..15 gives null, and the work then ends with success and
            // schedules nothing.
            val text = labels.getOrNull(counter)

            if (text == null) {
                completer.set(Result.success())
                logger.warn(ByteDecoder.decode(byteArrayOf(), 90) + "$counter")
                return@launch
            }

            EventDispatcher.logError(text)
            val time = System.currentTimeMillis()
            SharedPrefs.putLong(timeKey, time)
            val log = logger
            val message = StringBuilder().append(logPrefix)
            ByteTextSource.appendDecoded(byteArrayOf(), 82, message, counter)
            log.info(message.append(StringDecoder.decode(byteArrayOf(), 211)).append(text).toString())
            // The future is completed before the counter is written and the next run is scheduled,
            // so the coroutine keeps running after WorkManager has the result.
            completer.set(Result.success())

            var newCounter = counter + 1
            // Clamping ends the chain: at counter 15, newCounter becomes 16 and is clamped back to
            // 15, which equals counter, so nothing is stored or scheduled.
            if (newCounter >= labels.size) newCounter = labels.lastIndex
            if (newCounter != counter) {
                SharedPrefs.putInt(counterKey, newCounter)
                // With an offset of 300 for the next stage and 60 for this one, the next run comes
                // 240 seconds later.
                val seconds = delaySeconds[newCounter] - delaySeconds[counter]
                if (ObserverHub.isEnabled(1)) {
                    val bytes = byteArrayOf()
                    // Decodes in place: each byte is xored with the one before it, the first with a fixed key
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (216.toByte().toInt() xor bytes[0].toInt()).toByte()
                    Logs.debug(
                        "${String(bytes)} " +
                                WorkScheduler.formatDateTime(Calendar.getInstance().apply { timeInMillis = time + seconds * 1000L })
                    )
                }
                WorkScheduler.scheduleAliveSt(seconds)
            }

        }
        // CallbackToFutureAdapter uses the returned object only to describe the future when
        // debugging.
        return logPrefix
    }
}
