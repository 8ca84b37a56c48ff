package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.network.state.AbstractToggleState
import app.storage.util.AppHolder
import java.util.concurrent.TimeUnit

/** Runs an [AbstractToggleState] task as WorkManager work and schedules its next run. */
class ProxyWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val name = inputData.getString(KEY_TASK) ?: return Result.failure()
        val errorTimes = inputData.getInt(KEY_ERRORS, 0)
        @Suppress("UNCHECKED_CAST")
        val taskClass = Class.forName(name) as Class<out AbstractToggleState>
        val task = taskClass.getDeclaredConstructor().newInstance()
        val ok = try {
            task.doWork()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val nextErrors = if (ok) 0 else errorTimes + 1
        enqueue(applicationContext, taskClass, task.delayFor(nextErrors), nextErrors, ExistingWorkPolicy.APPEND_OR_REPLACE)
        return Result.success()
    }

    companion object {
        const val KEY_TASK = "task"
        const val KEY_ERRORS = "errors"

        fun schedule(taskClass: Class<out AbstractToggleState>, delayMillis: Long) {
            enqueue(AppHolder.getContext(), taskClass, delayMillis, 0, ExistingWorkPolicy.REPLACE)
        }

        fun cancel(taskClass: Class<out AbstractToggleState>) {
            WorkManager.getInstance(AppHolder.getContext()).cancelUniqueWork(taskClass.name)
        }

        private fun enqueue(context: Context, taskClass: Class<out AbstractToggleState>, delayMillis: Long, errorTimes: Int, policy: ExistingWorkPolicy) {
            val request = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putString(KEY_TASK, taskClass.name).putInt(KEY_ERRORS, errorTimes).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(taskClass.name, policy, request)
        }
    }
}
