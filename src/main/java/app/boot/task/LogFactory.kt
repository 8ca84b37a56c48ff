package app.boot.task

import app.lib.common.base.util.log.AppLog

/** Hands out the app's debug logger. */
object LogFactory {
    fun logger(): AppLog.DebugLogger = AppLog.create()
}
