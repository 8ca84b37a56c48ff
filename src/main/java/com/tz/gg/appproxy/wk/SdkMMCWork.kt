package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** One-off SDK job queued by WorkScheduler.scheduleSdkMmc (and re-queued by the config watchdog); it has nothing left to run and succeeds. */
class SdkMMCWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result = Result.success()
}
