/*
 * Log2 forwards info and warning messages to one shared logger, joining each tag and message with
 * a single space before writing.
 */
package app.permission

import app.lib.common.base.util.log.AppLog
import app.util.strings.codec.bytes.ByteDecoder

internal object Log2 {

    private val logger: AppLog.Logger = AppLog.getLogger(
        ByteDecoder.decode(
            byteArrayOf(), 77))

    fun logInfo(tag: String, msg: String) {
        logger.info(
            tag + " " + msg)
    }

    fun logWarning(tag: String, msg: String) {
        logger.warn(
            tag + " " + msg)
    }
}
