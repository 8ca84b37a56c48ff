/*
 * Schedules a one-off SpeedWidgetUpdaterWork run through WorkManager, optionally after a delay,
 * and only while the enabled flag is set.
 */
package app.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.util.codec.StringDecoder
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {
    @JvmField
    var enabled = false

    @JvmStatic
    fun enqueueUpdate(context: Context, delaySeconds: Long) {
        if (!enabled) return
        val builder = OneTimeWorkRequestBuilder<SpeedWidgetUpdaterWork>()
        // A delay of zero or less skips setInitialDelay, so the work runs as soon as WorkManager
        // allows.
        if (delaySeconds > 0L) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        val request = builder.build()
        // REPLACE under a single unique name cancels any pending run, so repeated calls leave only
        // the latest request queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            StringDecoder.decode(byteArrayOf(), 209),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
