package app.framework

import androidx.work.ListenableWorker
import app.sdk.config.CheckerRegistry
import app.sdk.config.TimeChecker
import app.start.startWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeWorkTest {

    private val worker = "com.tz.gg.appproxy.online.OnlineTimeWork"

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() = CheckerRegistry.checkers.clear()

    /** The worker drops checkers expired at the current time, keeps the others and books its next run while some remain. */
    @Test
    fun expiredCheckerIsPruned() {
        val asked = ArrayList<Long>()
        CheckerRegistry.register("expired", object : TimeChecker {
            override fun check(lastShownTime: Long): Boolean = true
        })
        CheckerRegistry.register("live", object : TimeChecker {
            override fun check(lastShownTime: Long): Boolean {
                asked.add(lastShownTime)
                return false
            }
        })

        assertEquals(ListenableWorker.Result.success(), runWorker(worker))

        assertEquals(setOf("live"), CheckerRegistry.checkers.keys)
        assertTrue("time $asked", asked.single() > 0L)
        assertTrue(awaitEnqueued(worker))
    }

    /** A check that fails is retried, not reported as done. */
    @Test
    fun failedCheckIsRetried() {
        CheckerRegistry.register("failing", object : TimeChecker {
            override fun check(lastShownTime: Long): Boolean = throw IllegalStateException("no time")
        })
        assertEquals(ListenableWorker.Result.retry(), runWorker(worker))
    }
}
