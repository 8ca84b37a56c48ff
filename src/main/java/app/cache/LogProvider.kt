/*
 * Exposes an AppLog logger created on each access from a once-decoded tag.
 */
package app.cache

import app.lib.common.base.util.log.AppLog
import textcipher.runtime.StringCipher

object LogProvider {
    private val encodedKey = StringCipher.decode(
        byteArrayOf(),
        1
    )

    val logger get() = AppLog.create(encodedKey)
}
