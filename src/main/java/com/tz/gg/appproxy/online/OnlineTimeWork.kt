/*
 * Runs as a WorkManager job that reads the network time, drops each registered checker whose check
 * passes for that time, and re-queues itself every 30 seconds while any remain. schedule starts
 * the chain after a given delay, and doWork fetches the time and calls pruneAndSchedule. Every
 * request uses one unique name with REPLACE, so a new request supersedes any pending one.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import common.tools.strings.codec.impl.StringDecoder
import app.sdk.config.CheckerRegistry
import app.sdk.config.NetworkTimeFetcher
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog
import shield.text.TextDecoder

class OnlineTimeWork(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    companion object{
        @JvmField
        val workName = StringDecoder.decode(byteArrayOf(), 56)

        /**
         * 指定秒数之后执行检测，仍有未过期的检测项时继续延期
         */
        fun schedule(context: Context, seconds: Long) {
            val work = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(seconds, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, work)
        }
    }

    /**
     * 移除已过期的检测项，仍有剩余时30秒后再次执行
     */
    fun pruneAndSchedule(timestamp: Long) {
        val timeChecker = CheckerRegistry.checkers
        // Keys are gathered first and removed afterwards, so the map is not changed while its key
        // set is being iterated.
        val invalidKeys = ArrayList<String>()
        timeChecker.keys.forEach {
            val checker = timeChecker[it]
            // A missing checker yields null, which is not true, so its key stays.
            if (checker?.check(timestamp) == true) {
                invalidKeys.add(it)
            }
        }
        invalidKeys.forEach {
            timeChecker.remove(it)
        }
        // An empty registry ends the chain with no further request.
        if (timeChecker.isEmpty()) {
            AppLog.info(workName, StringDecoder.decode(byteArrayOf(), 147))
            return
        }
        val application = AppComponentHolder.baseAppComponent.application()
        val work = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
            .setInitialDelay(30, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(application)
            .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, work)
    }

    override fun doWork(): Result {
        try {
            val instance = NetworkTimeFetcher.instance
            val time = instance.currentTime()
            pruneAndSchedule(time)
        }catch (e: Exception){
            TextDecoder.decode(byteArrayOf(), 254).apply {
                AppLog.error(workName, this + Log.getStackTraceString(e))
            }
            // No new request is queued here; WorkManager reruns this same work later.
            return Result.retry()
        }
        return Result.success()
    }
}
