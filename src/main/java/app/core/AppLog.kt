package app.core

import android.util.Log

/** The news feed's log. */
object AppLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun record(message: String) {
        Log.i("AppLog", message)
    }

    fun log(t: Throwable, message: String) {
        Log.e("AppLog", message, t)
    }
}
