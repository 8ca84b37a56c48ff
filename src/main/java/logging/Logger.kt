/*
 * Acts as a LogSink that forwards each line to the sink held in its ValueHolder value, and drops
 * lines while disabled or before any sink is set.
 */
package logging

import api.ValueHolder

class Logger : ValueHolder<LogSink>(), LogSink {

    var enabled: Boolean = true

    /** The sink the lines go to. */
    var loggerPrinter: LogSink?
        get() = value
        set(v) {
            value = v
        }

    override fun println(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        value?.println(priority, tag, message, throwable)
    }

    companion object {

        /**
         * Lazily created shared Logger, which LogUtil writes through.
         */
        val instance by lazy { Logger() }

        fun instance(): Logger = instance

        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 251)
        }
    }
}
