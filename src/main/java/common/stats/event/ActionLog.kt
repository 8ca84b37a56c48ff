package common.stats.event

import android.content.Context
import app.lib.common.base.util.log.AppLog

/** Records a user action event; no stats server is reached, the event goes to the log. */
object ActionLog {
    @JvmStatic
    fun record(context: Context, event: String) {
        AppLog.log("event $event")
    }
}
