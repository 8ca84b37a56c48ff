/*
 * Queues a single NetworkUpdate job through WorkManager, using the context from the app component.
 */
package app.gold.sync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.framework.AppComponentHolder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

object UpdateScheduler {
    
    /**
     * The context is resolved on every access, so AppComponentHolder must be set up before
     * enqueueUpdate runs.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()
    
    @JvmField
    @Volatile
    var enabled = true
    
    // Replaces any pending update work; a positive value delays it by that many seconds
    @JvmStatic
    fun enqueueUpdate(justBlow: Long) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // Zero or negative values queue the work with no initial delay, while a value of 30 waits
        // 30 seconds.
        if (justBlow > 0) {
            builder.setInitialDelay(justBlow, TimeUnit.SECONDS)
        }
        builder.addTag(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 0x23))
        val workRequest = builder.build()
        // Unique work with REPLACE cancels any pending request under the same name, so repeated
        // calls keep only the latest request and its delay.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 0x36), ExistingWorkPolicy.REPLACE, workRequest
        )
    }

}
