/*
 * Runs a one-shot WorkManager job that keeps rescheduling itself until device info is available.
 * When NetworkChecker reports a non-normal environment and the info still equals EMPTY_INFO,
 * doWork asks for a refresh and enqueues the next run. The delay grows with the shared
 * attemptCount. Every path returns success, so WorkManager's own retry is never used.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.baseAppComponent
import app.lib.common.base.util.log.AppLog
import app.guard.env.NetworkChecker
import app.device.info.DeviceInfoHolder
import lib.text.cipher.core.impl.StringCipher
import support.text.TextDecoder
import java.util.concurrent.TimeUnit

class ATOnlineUpdateWork(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    companion object {
        /**
         * This counter lives in the companion object, so all runs in the process share it. It
         * restarts at 1 when the process restarts.
         */
        @JvmField
        var attemptCount = 1

        init {
            TextDecoder.decode(byteArrayOf(), 255)
        }

        fun enqueue(context: Context, delay: Long) {
            val work = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()

            // REPLACE cancels any pending run under this unique name, so only the newest delay
            // applies.
            WorkManager.getInstance(context).enqueueUniqueWork(
                TextDecoder.decode(byteArrayOf(), 229),
                ExistingWorkPolicy.REPLACE,
                work
            )

        }
    }

    override fun doWork(): Result {
        try {
            if (!NetworkChecker.isNormalEnvironment()) {
                val tempDeviceInfo = DeviceInfoHolder.getDeviceInfo()
                if (tempDeviceInfo != DeviceInfoHolder.EMPTY_INFO) {
                    AppLog.d(
                        StringCipher.decode(byteArrayOf(), 170),
                        StringCipher.decode(byteArrayOf(), 183)
                    )
                    return Result.success()
                }
                // The refreshed info is only checked on the next scheduled run.
                DeviceInfoHolder.refreshDeviceInfo()
                // the more attempts were made, the longer the next run is delayed
                val delay = ++attemptCount
                // attemptCount is incremented before the comparison. For example, the first
                // reschedule sees 2 and waits 60s, attempts 10 to 49 wait 120s, and attempts from
                // 50 on wait 600s.
                val delayTimeSeconds = if (delay < 10) {
                    60L
                } else if (delay < 50) {
                    120L
                } else {
                    600L
                }
                val work = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
                    .setInitialDelay(delayTimeSeconds, TimeUnit.SECONDS)
                    .build()
                WorkManager.getInstance(baseAppComponent.application())
                    .enqueueUniqueWork(
                        TextDecoder.decode(byteArrayOf(), 229),
                        ExistingWorkPolicy.REPLACE,
                        work
                    )
            } else {
                AppLog.d(
                    StringCipher.decode(byteArrayOf(), 195),
                    TextDecoder.decode(byteArrayOf(), 145)
                )
            }
        } catch (e: Exception) {
            // A thrown exception ends this run without rescheduling, and the job still reports
            // success.
            AppLog.e(TextDecoder.decode(byteArrayOf(), 90), "${e.printStackTrace()}")
        }
        return Result.success()
    }
}
