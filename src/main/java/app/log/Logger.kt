/*
 * Writes messages through one shared AppLog logger, prefixed by the label and a space.
 */
package app.log

import app.lib.common.base.util.log.AppLog
import app.strings.cipher.core.impl.StringCipher

object Logger {
    private val logger = AppLog.getLogger(StringCipher.decode(byteArrayOf(), 204))
    
    fun log(app: String, message: String) {
        logger.log("$app $message")
    }
}
