/*
 * Handles ad state results by picking a branch from the ordinal of the result's status. Ordinal 3
 * logs an error message, ordinal 4 turns off dismissal on a DialogHost activity, and all other
 * ordinals do nothing.
 */
package app.ads.dialog

import app.proxy.cache.EventDispatcher
import app.kots.startup.DialogHost
import app.functional.ValueConsumer
import app.ad.model.AdStateResult

class StateCallback<T>(private val fragment: EmptyScreenFragment) : ValueConsumer<T> {
    override fun accept(t: T) {
        // The unchecked cast throws if t is not an AdStateResult. Because the branches match on
        // ordinals, reordering the status enum changes which branch runs.
        when ((t as AdStateResult<*>).status.ordinal) {
            3 -> {
                val bytes = ByteArray(0)
                // Undo the chained XOR encoding
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 234).toByte()
                EventDispatcher.logError(String(bytes, Charsets.UTF_8))
            }

            4 -> {
                ((fragment.activity ?: return) as? DialogHost)?.setDismissEnabled(false)
            }
            else -> {}
        }
    }

}
