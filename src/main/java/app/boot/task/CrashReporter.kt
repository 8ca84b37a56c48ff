// Hands the startup steps' errors on to the app's log.
package app.boot.task

import app.lib.common.base.util.log.AppLog

object CrashReporter {
    fun report(error: Throwable) {
        AppLog.report(error, error.toString())
    }
}
