/*
 * Schedules one-time WorkManager jobs, each under its own unique work name. Every schedule method
 * returns at once while disabled is set, otherwise passes a worker class and a delay through
 * buildRequest and enqueues with REPLACE. After enqueuing, each one logs a message built around
 * the delay. The alive-status job first reads that job's current state from an asynchronous future
 * and lets AliveStCheck decide whether to enqueue.
 */
package app.proxy.work.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import app.proxy.cache.AppProxy
import app.concurrent.executor.DispatcherExecutor
import app.framework.AppComponentHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorkScheduler {

    /**
     * Resolved again on each access from AppComponentHolder, so schedule calls need the base app
     * component to be set up first.
     */
    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so a
        // single-digit minute or second stays one digit wide.
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"
    }

    @JvmStatic
    fun getSecondsDelta(m: Int): Int {
        // The distance between m and the current second. For m = 30 at second 45 the result is 15.
        val s = abs(m - Calendar.getInstance().get(Calendar.SECOND))
        // A zero distance falls back to m, so m = 30 at second 30 returns 30, never 0.
        return if (s > 0) s else m
    }

    /**
     * Every request built here requires a connected network and retries with linear backoff
     * starting at 15 seconds. The delay is applied in seconds, and only when it is positive, so
     * zero or negative means run as soon as the constraints allow.
     */
    fun buildRequest(builder: OneTimeWorkRequest.Builder, delay: Long): OneTimeWorkRequest.Builder {
        builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS).let {
            return if (delay > 0) it.setInitialDelay(delay, TimeUnit.SECONDS) else it
        }
    }

    // When set, every schedule call returns without enqueuing work.
    @JvmField
    var disabled = false

    fun scheduleSdkMmc(delay: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        // REPLACE cancels any pending job with the same unique name, so each call restarts the
        // delay rather than adding a second job.
        workManager.enqueueUniqueWork(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118), ExistingWorkPolicy.REPLACE, buildRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), delay).build())
        AppProxy.schedulerTask.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 48) + delay + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 136))
    }

    fun scheduleAppAlive(delay: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(AppAliveWork.WORK_TAG, ExistingWorkPolicy.REPLACE, buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), delay).build())
        AppProxy.schedulerTask.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135) + delay + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87))
    }

    fun scheduleSdkConfigUpdate(delay: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(SdkConfigUpdateWork.TAG, ExistingWorkPolicy.REPLACE, buildRequest(OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java), delay).build())
        AppProxy.schedulerTask.i(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 190) + delay + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 159))
    }

    fun scheduleSdkConfigDog(delay: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(SdkConfigDogWork.TAG, ExistingWorkPolicy.REPLACE, buildRequest(OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java), delay).build())
        AppProxy.schedulerTask.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 196) + delay + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104))
    }

    fun scheduleAliveSt(delay: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        // The lookup is asynchronous. The decision is made in AliveStCheck once the future
        // completes, on a DispatcherExecutor built from the RxJava io scheduler.
        val workInfosFuture = workManager.getWorkInfosForUniqueWork(AliveStWork.logPrefix)
        workInfosFuture.addListener(AliveStCheck(workInfosFuture = workInfosFuture, delayMillis = delay, workManager = workManager), DispatcherExecutor(Schedulers.io()))
    }

    fun scheduleOlCfgUpdate(delay: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(OlCfgUpdateWork.WORK_TAG, ExistingWorkPolicy.REPLACE, buildRequest(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), delay).build())
        AppProxy.schedulerTask.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63) + delay + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 211))
    }

    // Re-enqueues AliveStWork unless an unfinished instance of it is already queued.
    class AliveStCheck(val workInfosFuture: ListenableFuture<MutableList<WorkInfo>>, val delayMillis: Long, val workManager: WorkManager) : Runnable {

        override fun run() {
            // Only the first WorkInfo under the name is checked. Any exception from get() counts
            // as no existing work, which leads to a fresh enqueue.
            val info: WorkInfo? = try {
                workInfosFuture.get()?.firstOrNull()
            } catch (e: Throwable) {
                null
            }
            if (info != null) {
                // A queued, running or blocked job is left alone. Succeeded, failed or cancelled
                // jobs fall through and are replaced.
                if (!info.state.isFinished) {
                    AppProxy.schedulerTask.i(AliveStWork.logPrefix + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 119))
                    return
                }
            }
            workManager.enqueueUniqueWork(
                AliveStWork.logPrefix,
                ExistingWorkPolicy.REPLACE,
                buildRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), delayMillis).setConstraints(Constraints.NONE).build()
            )
            AppProxy.schedulerTask.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 106) + delayMillis + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 17))
        }
    }

}
