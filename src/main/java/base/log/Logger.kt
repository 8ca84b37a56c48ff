package base.log

import android.util.Log

/** A logger for one tag. */
class Logger private constructor(private val tag: String) {

    fun log(message: String) {
        Log.d(tag, message)
    }

    companion object {
        @JvmStatic
        fun forTag(tag: String): Logger = Logger(tag)
    }
}
