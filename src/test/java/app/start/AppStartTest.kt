package app.start

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import app.main.MainActivity
import app.shell.AppBase
import app.ui.launch.LaunchActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = startWorkManager()

    /** The app starts as Android starts it: Application, launcher, splash, then the main screen with its tab bar. */
    @Test
    fun startsThroughSplashToMainScreenTabs() {
        assertTrue(RuntimeEnvironment.getApplication() is AppBase)

        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.getTabLayout()
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text?.toString() ?: "" }
        println("Main screen tabs (${titles.size}; titles are hidden strings): $titles")
        assertTrue(tabs.tabCount > 0)
        assertTrue(main.getViewPager() is ViewPager)
    }
}
