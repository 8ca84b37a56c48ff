package app.framework

import app.boot.task.DelayedFinishCoroutine
import app.splash.DeepLinkActivity
import app.start.startWorkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashGateStepsTest {

    @Before
    fun setUp() = startWorkManager()

    /** The delayed-finish step closes its deep-link activity once its delay has passed, not before. */
    @Test
    fun delayedFinishClosesDeepLinkActivityAfterDelay() {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java).setup().get()
        runBlocking {
            val step = launch { DelayedFinishCoroutine(activity, 300L).invoke(this) }
            delay(50L)
            assertFalse(activity.isFinishing)
            step.join()
        }
        assertTrue(activity.isFinishing)
    }
}
