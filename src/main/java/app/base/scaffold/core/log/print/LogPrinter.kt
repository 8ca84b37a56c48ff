package app.base.scaffold.core.log.print

import android.util.Log

/** Prints the scaffold's debug lines. */
object LogPrinter {
    @JvmStatic
    fun print(message: String) {
        Log.d("LogPrinter", message)
    }
}
