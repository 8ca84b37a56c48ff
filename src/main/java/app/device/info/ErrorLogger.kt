/*
 * Error callback for the device fetch: prints the stack trace and logs the throwable's text under
 * a decoded tag.
 */
package app.device.info

import app.lib.common.base.util.log.AppLog
import support.strings.StringDecoder

/**
 * 错误回调：打印并记录异常。
 */
class ErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        StringDecoder.decode(byteArrayOf(), 114).also { tag ->
            p1.printStackTrace()
            AppLog.e(tag, p1.toString())
        }
    }
}
