/*
 * Reacts to broadcasts by matching the intent action against three strings. For the first action,
 * a positive id is resolved through AppState.queryDownload and passed to handleDownload, the same
 * step DownloadEnqueueAction takes for an existing id. The second action only logs its id, and the
 * third is ignored. DownloadService registers this receiver and uses registered so that it
 * registers only once.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lib.common.base.util.log.AppLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles download manager broadcasts and updates task status.
 */
class DownloadReceiver(context: Context) : BroadcastReceiver() {
    @JvmField
    val appContext: Context = context.applicationContext
    /**
     * This is a getter, so each access calls AppLog.create again rather than reusing one logger.
     */
    val taskStore: AppLog.DebugLogger
        get() = AppLog.create(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 205))

    /**
     * DownloadService.init flips this with compareAndSet, so registerReceiver runs at most once
     * for each receiver instance.
     */
    @JvmField
    val registered = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99) -> {
                val completedId = intent.getLongExtra(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 111), -1L)
                // A missing extra yields -1, so only ids above zero are logged and handled.
                if (completedId > 0L) {
                    taskStore.info(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 53) + completedId)
                    AppState.instance.let {
                        it.handleDownload(it.queryDownload(completedId))
                    }
                }
            }
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 249) -> {
                val clickedId = intent.getLongExtra(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 74), -1L)
                // As with the first action, only ids above zero are logged.
                if (clickedId > 0L) {
                    taskStore.debug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 231) + clickedId)
                }
            }
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 198) -> {
                // This action is matched but needs no handling
            }
        }
    }

}
