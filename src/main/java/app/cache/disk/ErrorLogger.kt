/*
 * Consumes a Throwable by writing two entries through the logger from
 * StringKeys.instance.firstStore: a warning with text only, then an error entry that also carries
 * the throwable. Each message is built from its own byte array just before it is logged.
 */
package app.cache.disk

import app.boot.task.StringKeys

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

object ErrorLogger : o0o0O0oo<Throwable> {

    override fun accept(t: Throwable) {
        val logger = StringKeys.instance.firstStore
        // Restore the message bytes in place.
        val bytes = byteArrayOf()
        // The loop runs from the last index down, so each byte is combined with a predecessor that
        // has not changed yet; the first byte is then combined with a fixed constant.
        for (i in 24 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (193.toByte().toInt() xor bytes[0].toInt()).toByte()
        logger.warn(String(bytes, Charsets.UTF_8))
        val errorLogger = StringKeys.instance.firstStore
        val errorBytes = byteArrayOf()
        for (i in 14 downTo 1) {
            errorBytes[i] = (errorBytes[i].toInt() xor errorBytes[i - 1].toInt()).toByte()
        }
        errorBytes[0] = (48.toByte().toInt() xor errorBytes[0].toInt()).toByte()
        errorLogger.e(t, String(errorBytes, Charsets.UTF_8))
    }
}
