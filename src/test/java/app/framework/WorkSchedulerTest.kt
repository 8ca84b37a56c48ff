package app.framework

import androidx.work.WorkInfo
import app.proxy.work.schedule.WorkScheduler
import app.start.startWorkManager
import com.tz.gg.appproxy.wk.AppAliveWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkSchedulerTest {

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() {
        WorkScheduler.disabled = false
    }

    /** A schedule call queues its worker as one-time work; while disabled, nothing is queued. */
    @Test
    fun schedulesUniqueWorkUnlessDisabled() {
        WorkScheduler.scheduleAppAlive(60)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), workStates(AppAliveWork::class.java.name))

        WorkScheduler.disabled = true
        WorkScheduler.scheduleAppAlive(60)
        assertEquals(1, workStates(AppAliveWork::class.java.name).size)
    }
}
