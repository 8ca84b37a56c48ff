package app.framework

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Builds the named worker through WorkManager's own worker factory and runs it as WorkManager would. */
fun runWorker(className: String): ListenableWorker.Result = createWorker(className).startWork().get(20, TimeUnit.SECONDS)

/** Builds the named worker through WorkManager's own worker factory, as WorkManager does before it starts it. */
fun createWorker(className: String): ListenableWorker {
    val context = RuntimeEnvironment.getApplication()
    val wm = WorkManagerImpl.getInstance(context)
    val config = wm.configuration
    val params = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1,
        config.executor, wm.workTaskExecutor, config.workerFactory,
        WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
        WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
    )
    return config.workerFactory.createWorkerWithDefaultFallback(context, className, params)!!
}

/** The states of the work requests made for the given worker class (WorkManager tags each with its class name). */
fun workStates(className: String): List<WorkInfo.State> =
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(className)
        .get(10, TimeUnit.SECONDS).map { it.state }

/** Waits (up to 5 s) until work for the given worker class is queued; workers book their next run after completing. */
fun awaitEnqueued(className: String): Boolean {
    repeat(50) {
        if (workStates(className).contains(WorkInfo.State.ENQUEUED)) return true
        Thread.sleep(100)
    }
    return false
}
