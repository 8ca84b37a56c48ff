package app.feature.core.ui.log

import android.util.Log

/** The pages' log: [log] writes debug lines under the app's tag. */
object AppLog {
    val log = Logger("AppLog")

    class Logger(private val tag: String) {
        fun logo(message: String) {
            Log.d(tag, message)
        }
    }
}
