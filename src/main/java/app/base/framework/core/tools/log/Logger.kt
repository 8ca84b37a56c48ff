package app.base.framework.core.tools.log

import android.util.Log

/** Tagged loggers. */
object Logger {

    @JvmStatic
    fun tag(tag: String): Printer = Printer(tag)

    class Printer(private val tag: String) {
        fun log(message: String) { Log.d(tag, message) }
        fun debug(message: String) { Log.d(tag, message) }
        fun info(message: String) { Log.i(tag, message) }
        fun error(message: String) { Log.e(tag, message) }
    }
}
