/*
 * Sends tagged messages to one shared logger as "tag message", joined by a single space. log
 * writes at debug level, the same as debug.
 */
package app.core.base.util.log

import app.lib.common.base.util.log.AppLog
import security.text.StringDecoder

object DebugLog {
    /**
     * Created once, when the object is first used.
     */
    private val logger = AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 56))

    fun info(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun debug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun warn(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    fun log(tag: String, message: String) {
        logger.debug("$tag $message")
    }
}
