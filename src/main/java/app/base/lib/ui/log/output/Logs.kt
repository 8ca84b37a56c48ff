package app.base.lib.ui.log.output

import app.lib.common.base.util.log.AppLog

/** Tagged log lines, handed on to the app's log. */
object Logs {
    @JvmStatic
    fun print(tag: String, message: String) = AppLog.d(tag, message)
}
