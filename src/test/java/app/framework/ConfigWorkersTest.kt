package app.framework

import androidx.work.ListenableWorker
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import org.junit.Assert.assertEquals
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
}
