/*
 * Adapts an RxJava Scheduler to Executor, running each command via scheduleDirect without delay.
 */
package app.concurrent.executor

import java.util.concurrent.Executor
import io.reactivex.rxjava3.core.Scheduler

class DispatcherExecutor(private val delegate: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        delegate.scheduleDirect(command)
    }
}
