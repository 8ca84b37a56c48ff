/*
 * A WorkManager worker that keeps a daily counter under PREF_KEY in AppState.DownloadIdStore,
 * reports an event through EventDispatcher when the count is set or advanced, and then reschedules
 * itself. startWork hands the stateless WorkLauncher to CallbackToFutureAdapter, which launches a
 * coroutine on the IO dispatcher. The coroutine sets the count to 1 when none is stored, or raises
 * it by one only once the time is past 01:00:01 on the day after the saved timestamp. It marks the
 * work successful, then asks WorkScheduler for another run at 01:00:01 tomorrow.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.proxy.cache.EventDispatcher
import app.proxy.work.schedule.WorkScheduler
import com.codec.strings.runtime.internal.TextDecoder
import com.core.base.lib.data.store.AppState
import app.lib.common.base.util.log.AppLog
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.strings.StringDecoder
import java.util.Calendar

class AppAliveWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        internal val WORK_TAG = decodeInline(byteArrayOf(), 162)
        private val PREF_KEY = decodeInline(byteArrayOf(), 54)

        // Each byte is XOR-chained with the one before it; the first byte is XORed with the key
        private fun decodeInline(bytes: ByteArray, key: Int): String {
            // Walking from the end down means each byte is XORed with its still-encoded
            // predecessor; an ascending loop would chain already-decoded values. An empty array
            // skips both steps.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (key xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }

        private fun getLogger(): AppLog.DebugLogger = AppLog.forTag(WORK_TAG)
    }

    override fun startWork(): ListenableFuture<Result> {
        // getFuture calls attachCompleter right away; the object it returns serves only as the
        // future's debug label.
        return CallbackToFutureAdapter.getFuture(WorkLauncher)
    }

    /**
     * One singleton serves every run; it keeps no fields, and each call gets its own completer.
     */
    private object WorkLauncher : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // attachCompleter returns at once while the stored count is read, updated and
            // rescheduled on this coroutine.
            GlobalScope.launch(Dispatchers.IO) {
                getLogger().info(TextDecoder.decode(byteArrayOf(), 201))
                val saved = AppState.DownloadIdStore.getConfig(PREF_KEY)
                val now = Calendar.getInstance()
                // A missing record and a stored count of 0 both start the count at 1.
                if (saved == null || saved.count == 0) {
                    getLogger().info(StringDecoder.decode(byteArrayOf(), 3) + saved?.count + ")")
                    EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 33))
                    AppState.DownloadIdStore.saveCount(PREF_KEY, 1)
                } else {
                    val savedCal = Calendar.getInstance().apply {
                        timeInMillis = saved.timestamp
                    }
                    // Earliest moment the count may advance: 01:00:01 on the day after the saved time
                    val nextCal = Calendar.getInstance().apply {
                        // For a saved time of 10 Mar 23:30 this yields 11 Mar 01:00:01, so a run
                        // at 00:30 leaves the count unchanged and one at 01:05 advances it.
                        timeInMillis = saved.timestamp
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    getLogger().debug(WorkScheduler.formatDateTime(savedCal) + StringDecoder.decode(byteArrayOf(), 165) +
                            WorkScheduler.formatDateTime(nextCal) + TextDecoder.decode(byteArrayOf(), 24) +
                            WorkScheduler.formatDateTime(now))
                    if (now.after(nextCal)) {
                        getLogger().info(TextDecoder.decode(byteArrayOf(), 145) + saved.count +
                                TextDecoder.decode(byteArrayOf(), 134) + (saved.count + 1) + ")")
                        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 220))
                        AppState.DownloadIdStore.saveCount(PREF_KEY, saved.count + 1)
                    } else {
                        getLogger().warn(StringDecoder.decode(byteArrayOf(), 201) + saved.count + ")")
                    }
                }
                // Success is reported before rescheduling, so the rescheduling step cannot change
                // the outcome of this run.
                completer.set(Result.success())

                // Schedule the next run for 01:00:01 tomorrow
                val next = Calendar.getInstance().apply {
                    set(
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DATE),
                        1, 0, 1
                    )
                    // set() keeps the current milliseconds. The added day means a run at 00:30
                    // waits about 24.5 hours instead of 30 minutes.
                    add(Calendar.DATE, 1)
                }
                // Because next is always a day after today's 01:00:01, the delay is at least about
                // an hour, unless the clock changes.
                val delay = next.timeInMillis - System.currentTimeMillis()
                val delaySec = delay / 1000
                getLogger().info(StringDecoder.decode(byteArrayOf(), 117) + WorkScheduler.formatDateTime(next) +
                        TextDecoder.decode(byteArrayOf(), 160) +
                        "${delaySec / 60 / 60}:${(delaySec / 60) - ((delaySec / 60 / 60) * 60)}:${delaySec - ((delaySec / 60) * 60)}" + ")")
                WorkScheduler.scheduleAppAlive(delaySec)
            }
            return WORK_TAG
        }
    }
}
