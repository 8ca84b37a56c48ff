package app.network.state

/**
 * A repeating task that [com.vellafen.api.manager.worker.ProxyWorker] runs: [doWork] once a run, then the next
 * run after [delayFor] the number of failed runs in a row.
 */
abstract class AbstractToggleState {

    abstract suspend fun doWork(): Boolean

    abstract fun delayFor(errorTimes: Int): Long
}
