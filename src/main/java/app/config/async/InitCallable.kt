package app.config.async

import core.logging.AppLog
import java.util.concurrent.Callable

object InitCallable : Callable<AppLog.DebugLogger> {
    override fun call(): AppLog.DebugLogger = AppLog.create()
}
