/*
 * Writes the tag and message, joined by a space, at info level to one logger created when the
 * object first loads.
 */
package app.util2

import app.guard.text.cipher.impl.StringCipher
import app.lib.common.base.util.log.AppLog as LoggerFactory

object LogUtil {

    private val logger = LoggerFactory.getLogger(StringCipher.decrypt(byteArrayOf(), 105))

     fun log(tag: String, msg: String) {
        logger.info("$tag $msg")
    }
}
