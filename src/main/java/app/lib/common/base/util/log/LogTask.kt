package app.lib.common.base.util.log

import android.app.Application
import android.util.Log

/**
 * Sets up the app's log: its tag and, unless the build is a debug one, logs below INFO left out.
 */
class LogTask(val application: Application, val tag: String, val debug: Boolean) : Runnable {

    var minLevel = Log.VERBOSE
        private set

    override fun run() {
        minLevel = if (debug) Log.VERBOSE else Log.INFO
    }

    fun isLoggable(level: Int): Boolean = level >= minLevel
}
