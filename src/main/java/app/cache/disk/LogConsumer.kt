/*
 * Accepts any value and ignores it. It only writes a fixed debug message through
 * StringKeys.instance.firstStore, built back to front from a byte array in which each byte is
 * combined with the one before it.
 */
package app.cache.disk

import app.boot.task.StringKeys

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

object LogConsumer : o0o0O0oo<Any> {

    override fun accept(t: Any) {
        val logger = StringKeys.instance.firstStore
        // Restore the message bytes in place.
        val bytes = byteArrayOf()
        for (i in 26 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (151.toByte().toInt() xor bytes[0].toInt()).toByte()
        logger.debug(String(bytes, Charsets.UTF_8))
    }
}
