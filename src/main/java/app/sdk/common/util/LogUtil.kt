package app.sdk.common.util

import app.lib.common.base.util.log.AppLog

/** Tagged debug lines, handed on to the app's log. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, message: String) = AppLog.d(tag, message)
}
