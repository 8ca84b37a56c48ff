/*
 * Rx error consumer that casts each item to Throwable and logs its message through the model's
 * logger.
 */
package app.settings.decimal

import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger<T : Any>(private val model: DecimalSettingsModel) : Consumer<T> {
    override fun accept(t: T) {
        val error = t as Throwable
        model.obtainLogger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186) + error.message)
    }
}
