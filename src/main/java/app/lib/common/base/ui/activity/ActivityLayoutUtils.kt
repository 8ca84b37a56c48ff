package app.lib.common.base.ui.activity

import android.app.Application
import android.content.Context

/**
 * Base of the application delegate: the Application hands it its start, context and end.
 */
abstract class ActivityLayoutUtils(@JvmField val application: Application) {

    open fun attachBaseContext(base: Context) {
    }

    open fun initialize() {
    }

    open fun restoreSession() {
    }

    open fun onTerminate() {
    }
}
