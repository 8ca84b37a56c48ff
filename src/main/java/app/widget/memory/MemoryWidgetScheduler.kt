/*
 * Enqueues a one-shot MemoryWidgetUpdaterWork through WorkManager under a single unique name,
 * gated by the flag the widget provider sets.
 */
package app.widget.memory

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.codec.text.bytes.ByteDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object MemoryWidgetScheduler {
    var enabled = false

    fun scheduleUpdate(context: Context, delayed: Long) {
        if (!enabled) return

        val builder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        // Zero or negative delays get no initial delay; for example, 30 waits 30 seconds.
        val workRequest = (if (delayed <= 0) builder else builder.setInitialDelay(delayed, TimeUnit.SECONDS)).build()
        // REPLACE cancels a pending request of the same name, so only the latest schedule runs.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(ByteDecoder.decode(byteArrayOf(), 46), ExistingWorkPolicy.REPLACE, workRequest)
    }
}
