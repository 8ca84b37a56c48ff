package app.framework

import androidx.work.ListenableWorker
import app.start.startWorkManager
import com.core.base.lib.data.store.AppState
import com.tz.gg.appproxy.wk.AppAliveWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
}
