/*
 * Puts a category and a space before each message and sends it to one shared AppLog logger at
 * debug or error level.
 */
package app.support

import app.lib.common.base.util.log.AppLog

object LogUtils {
    val logger = AppLog.getLogger(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 183))
    fun logDebug(category: String, message: String) {
        logger.d("$category $message")
    }

    fun logError(category: String, message: String) {
        logger.e("$category $message")
    }
}
