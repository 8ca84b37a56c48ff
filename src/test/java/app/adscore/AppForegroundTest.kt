package app.adscore

import androidx.appcompat.app.AppCompatActivity
import app.screen.lifecycle.LifecycleState
import app.start.startWorkManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's foreground tracking, in a JVM of its own (its activity count lives in a singleton). */
@RunWith(RobolectricTestRunner::class)
class AppForegroundTest {

    @Before
    fun setUp() = startWorkManager()

    /** The app's foreground tracking marks the app in the foreground while an activity is started, and out of it after. */
    @Test
    fun foregroundFollowsStartedActivities() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        assertEquals(true, LifecycleState.getInstance().foreground.value)
        controller.pause().stop()
        assertEquals(false, LifecycleState.getInstance().foreground.value)
        controller.start()
        assertEquals(true, LifecycleState.getInstance().foreground.value)
    }
}
