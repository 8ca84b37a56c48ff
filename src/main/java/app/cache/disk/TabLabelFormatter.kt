/*
 * Writes one log entry to the first store of the shared StringKeys instance: a string built from
 * bytes, a second string from a helper call, the tab index and a closing bracket.
 */
package app.cache.disk

import app.boot.task.StringKeys

object TabLabelFormatter : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        val store = StringKeys.instance.firstStore
        // Decode the message prefix in place.
        val bytes = byteArrayOf()
        for (i in 18 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (31 xor bytes[0].toInt()).toByte()
        store.log(
            String(bytes, Charsets.UTF_8) +
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 116) + tabIndex + "]"
        )
    }
}
