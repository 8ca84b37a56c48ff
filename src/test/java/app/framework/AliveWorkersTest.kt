package app.framework

import androidx.work.ListenableWorker
import app.start.startWorkManager
import com.core.base.lib.data.store.AppState
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AliveWorkersTest {

    @Before
    fun setUp() = startWorkManager()

    /** The daily alive worker counts day 1 on its first run, doesn't count again the same day, and books its next run. */
    @Test
    fun countsOncePerDayAndReschedules() {
        val name = AppAliveWork::class.java.name
        assertEquals(ListenableWorker.Result.success(), runWorker(name))
        val key = "" // the counter's key is a hidden string
        assertEquals(1, AppState.DownloadIdStore.getConfig(key)?.count)

        runWorker(name)
        assertEquals(1, AppState.DownloadIdStore.getConfig(key)?.count)
        assertTrue(awaitEnqueued(name))
    }

    /**
     * The alive-stages worker stops at its delay table (hidden: empty): its run's coroutine throws
     * ArrayIndexOutOfBoundsException in AliveStWorkStarter, which would reach the app's crash handler. So the start
     * books no run of it.
     */
    @Test
    fun aliveStagesStopAtTheirHiddenDelayTable() {
        val thrown = LinkedBlockingQueue<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
        try {
            createWorker(AliveStWork::class.java.name).startWork()
            val error = thrown.poll(10, TimeUnit.SECONDS)
            assertTrue("$error", error is ArrayIndexOutOfBoundsException)
            assertTrue(error!!.stackTrace.any { it.className.startsWith("com.tz.gg.appproxy.wk.AliveStWorkStarter") })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }
}
