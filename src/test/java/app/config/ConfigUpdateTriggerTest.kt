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
class ConfigUpdateTriggerTest {
    @Before
    fun setUp() = startWorkManager()

    /** The check schedules the config-update work, and not again within 15 minutes. */
    @Test
    fun delayedCheckSchedulesUpdateOnceIn15Minutes() {
        val wm = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val tag = OlCfgUpdateWork::class.java.name
        val task = DelayedCheckTask()
        task.run()
        val first = wm.getWorkInfosByTag(tag).get().filter { it.state != WorkInfo.State.CANCELLED }.map { it.id }.toSet()
        assertEquals(1, first.size)
        task.run()
        assertEquals(first, wm.getWorkInfosByTag(tag).get().filter { it.state != WorkInfo.State.CANCELLED }.map { it.id }.toSet())
    }
}
