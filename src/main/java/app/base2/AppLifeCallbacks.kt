/*
 * Copies the app's log files to a logs folder under the external cache dir when an activity is
 * destroyed while AppProxy reports no started activities, and runs a DelayedCheckTask on every
 * resume. Destroy events go to DelayedDumpTask, which checks an ElapsedTimer and then does the
 * copy on an IO coroutine. The copy flushes the xlog appender, takes VLog's write lock, closes the
 * appender, copies each file and finally runs VLog's flush callback, so code using that lock waits
 * until the copy ends.
 */
package app.base2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.online.DelayedCheckTask
import app.proxy.cache.AppProxy
import app.routing.core.nav.ElapsedTimer
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import kotlin.concurrent.withLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.framework.BaseAppComponent
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog as VLog
import kotlinx.coroutines.Dispatchers
import okio.buffer
import okio.sink
import okio.source

class AppLifeCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * DelayedInitCoroutine also runs this after its startup delay, so it runs both from there and
     * on each resume.
     */
    val resumeTask = DelayedCheckTask()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        resumeTask.run()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    val dumpTask = DelayedDumpTask()

    override fun onActivityDestroyed(activity: Activity) {
        // A dump is tried only when the started-activity counter reads zero; destroying one
        // activity while another is still started does nothing.
        if (AppProxy.lifecycleCallbacks.startedActivityCount.get() == 0) {
            dumpTask.run()
        }
    }

    class DelayedDumpTask : Runnable {

        /**
         * Held by the task instance, so this check carries across calls on the same dumpTask.
         */
        val timeoutWaiter = ElapsedTimer()

        override fun run() {
            // A result of -1 from the 60000 ms timer check ends the call before any coroutine is
            // launched.
            if (timeoutWaiter.restartIfExpired(60000L) == -1L) {
                return
            }
            GlobalScope.launch(Dispatchers.IO) {
                val tag = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 144)
                val startTime = System.currentTimeMillis()

                val baseAppComponent: BaseAppComponent = AppComponentHolder.baseAppComponent
                val context = baseAppComponent.appContext()
                val srcDir = File(context.filesDir, "") // files dir
                val dstDir = File(context.externalCacheDir, "logs") // <external cache dir>/logs
                val dstFile = File(dstDir, "")
                // The result of mkdirs is ignored; if it fails, the check below sends control to
                // the error print.
                if (!dstFile.exists()) {
                    dstFile.mkdirs()
                }

                if (dstFile.exists() && dstFile.isDirectory) {
                    // flush all
                    Log.appenderFlushSync(true)

                    // Files are listed after the flush, so the copies include entries that were
                    // buffered until now.
                    val logFiles = srcDir.listFiles(VLog.logFileFilter)
                    if (logFiles != null && logFiles.isNotEmpty()) {
                        // lock
                        VLog.IMPL_LOCK.writeLock().withLock {

                            // stop
                            Log.appenderClose()

                            // The appender was closed under the write lock just above, which keeps
                            // the files from changing while they are copied.
                            try {
                                // filter redundant files
                                logFiles.forEach { srcF ->
                                    val dstF = File(dstFile, srcF.name)
                                    // A file is skipped when its copy is at least as new as the
                                    // source, e.g. source modified at 1000 and copy at 1200 means
                                    // no copy.
                                    if (dstF.exists() && dstF.lastModified() >= srcF.lastModified()) {
                                        return@forEach
                                    }

                                    try {
                                        // use closes both streams even if writeAll throws; an
                                        // IOException skips only this file and the loop goes on.
                                        srcF.source().buffer().use { buff ->
                                            dstF.sink().buffer().use { buff2 ->
                                                buff2.writeAll(buff)
                                                buff2.flush()
                                            }
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            } finally {
                                // Runs in finally, so VLog's callback fires even when the loop
                                // throws something other than IOException.
                                VLog.flushCallback?.run()
                            }
                        }
                    }
                } else {
                    println("Dump xlog error. 'd' dir not found")
                }

                // Covers the whole coroutine body, including time spent waiting for the write
                // lock.
                val diff = System.currentTimeMillis() - startTime

                VLog.getLogger(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 172))
                    .info(
                        "[$tag" +
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 108) +
                            diff +
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 90)
                    )
            }
        }

    }

}
