package app.ads.splash

import ad.sdk.config.TaskRequest
import app.lib.common.base.util.log.AppLog

/**
 * Reports how an ad landing task ended: [attempt] 1 = its link was opened, 2 = handed to the fallback,
 * 3 = the system could not open it.
 */
class ReportTask(private val task: TaskRequest) : Runnable {

    var attempt: Int = 0

    override fun run() {
        AppLog.getLogger(TaskRequest::class.java.simpleName).info("${task.taskId} ${task.dpId} $attempt")
    }
}
