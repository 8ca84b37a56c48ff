package app.start

import app.config.remote.store.AppSettings
import app.ui.launch.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundFinishTest {

    @Before
    fun setUp() = startWorkManager()

    /** With the setting on, the app finishes its activities when it goes to the background. */
    @Test
    fun goingToBackgroundFinishesActivities() {
        AppSettings.finishOnBackground = true
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()

        controller.pause().stop()

        assertTrue(controller.get().isFinishing)
    }
}
