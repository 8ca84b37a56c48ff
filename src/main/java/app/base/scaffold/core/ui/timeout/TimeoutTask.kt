package app.base.scaffold.core.ui.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a task in [scope] once a timeout passes, unless its handle is cancelled first. */
class TimeoutTask(private val scope: CoroutineScope) {

    fun start(timeoutMillis: Long, onTimeout: Runnable): Handle {
        return Handle(scope.launch {
            delay(timeoutMillis)
            onTimeout.run()
        })
    }

    class Handle(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }
}
