/*
 * Wraps one shared debug logger, created once under a decoded name; log joins the tag and the
 * message with a single space.
 */
package app.cleanup.manager.core.util

import app.lib.common.base.util.log.AppLog as Logger
import app.guard.text.core.runtime.TextDecoder

object AppLog {
    val LOG: Logger.DebugLogger = Logger.create(TextDecoder.decode(byteArrayOf(), 230))

    /**
     * 打印信息
     */
    fun log(tag: String, msg: String) {
        LOG.log("$tag $msg")
    }
}
