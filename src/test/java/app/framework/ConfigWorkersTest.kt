package app.framework

import androidx.work.ListenableWorker
import app.gold.sync.UpdateScheduler
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import com.mc.cpyr.lib_common.http.NetworkUpdate
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigWorkersTest {

    @Before
    fun setUp() = startWorkManager()

    /** The watchdog, finding no SDK config, queues a config refresh, then books itself again. */
    @Test
    fun watchdogQueuesMissingConfigWorkAndReschedules() {
        AppProxy.initialized = true
        val dog = "com.tz.gg.appproxy.wk.SdkConfigDogWork"

        assertEquals(ListenableWorker.Result.success(), runWorker(dog))

        assertTrue(awaitEnqueued(dog)) // the watchdog books itself again after completing
        assertTrue(workStates(SdkConfigUpdateWork::class.java.name).isNotEmpty())
    }

    /** The network probe, unable to reach its (hidden) host, turns the balance updates off and books another probe. */
    @Test
    fun networkProbeTurnsUpdatesOffWhenUnreachable() {
        UpdateScheduler.enabled = true
        val probe = NetworkUpdate::class.java.name

        assertEquals(ListenableWorker.Result.success(), runWorker(probe))

        assertFalse(UpdateScheduler.enabled)
        assertTrue(awaitEnqueued(probe))
    }
}
