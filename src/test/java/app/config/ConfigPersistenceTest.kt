package app.config

import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.online.DelayedCheckTask
import app.config.online.OnlinePersistence
import app.config.online.delayCoroutine
import app.start.startWorkManager
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigPersistenceTest {
    @Before
    fun setUp() = startWorkManager()

    /** The update time is written and read back; the status set in this process is read back. */
    @Test
    fun keepsUpdateTimeAndStatus() = runBlocking {
        val before = System.currentTimeMillis()
        delayCoroutine()
        assertTrue(OnlinePersistence.getUpdateTime() >= before)
        OnlinePersistence.setRespStatus("ok")
        assertEquals("ok", OnlinePersistence.getRespStatus())
    }
}
