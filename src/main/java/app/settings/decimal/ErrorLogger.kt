package app.settings.decimal

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

class ErrorLogger<T>(private val model: DecimalSettingsModel) : o0o0O0oo<T> {
    override fun accept(t: T & Any) {
        val error = t as Throwable
        model.obtainLogger().log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186) + error.message)
    }
}
