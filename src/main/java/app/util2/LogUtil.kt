package app.util2

import app.guard.text.cipher.impl.StringCipher
import app.lib.base.core.log.printer.LoggerFactory

object LogUtil {

    private val logger = LoggerFactory.getLogger(StringCipher.decrypt(byteArrayOf(), 105))

     fun log(tag: String, msg: String) {
        logger.print("$tag $msg")
    }
}
