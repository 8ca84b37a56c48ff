package app.concurrent.executor

import java.util.concurrent.Executor
import app.runtime.dispatch.Dispatcher2

class DispatcherExecutor(private val delegate: Dispatcher2) : Executor {
    override fun execute(command: Runnable) {
        delegate.dispatch(command)
    }
}
