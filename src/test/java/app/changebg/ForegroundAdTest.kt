package app.changebg

import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.background.monitor.ForegroundTracker
import app.common.ui.base.page.AppState
import app.framework.startAdPipeline
import app.framework.stopAdPipeline
import app.main.MainActivity
import app.start.startWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundAdTest {

    @Before
    fun setUp() {
        startWorkManager()
        // the ad's key is hidden (""), so no SDK position names it
        startAdPipeline()
    }

    @After
    fun tearDown() = stopAdPipeline()

    /** Puts the process in the background (or foreground), as getMyMemoryState reports it. */
    private fun importance(value: Int) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)
        shadowOf(manager as android.app.ActivityManager).setProcesses(listOf(RunningAppProcessInfo().apply { pid = Process.myPid(); importance = value }))
    }

    /**
     * Return to foreground: `ForegroundTracker` (registered by the app's start) follows the app into the background and
     * back, and asks for its ad after more than 20 s away, but only over a page marked `AppState`; no page of the app
     * is marked (no type of the first commit stands for the marker). So the main screen, left 21 s in the background
     * and brought back, gets no ad.
     */
    @Test
    fun mainScreenGetsNoAdAfter20sInTheBackground() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page: FragmentActivity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = page.findViewById<ViewGroup>(android.R.id.content)!!
        val shown = content.childCount
        val tracker = ForegroundTracker.trackerHolder.value

        importance(RunningAppProcessInfo.IMPORTANCE_CACHED)
        controller.pause().stop()
        assertTrue(tracker.wasInBackground)
        tracker.lastBackgroundTime -= 21_000
        importance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tracker.wasInBackground)
        assertFalse(page is AppState)
        assertEquals(shown, content.childCount)
    }
}
