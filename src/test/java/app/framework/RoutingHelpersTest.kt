package app.framework

import android.content.Intent
import android.net.Uri
import app.routing.core.nav.ElapsedTimer
import app.routing.core.nav.UriRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import app.start.startWorkManager

@RunWith(RobolectricTestRunner::class)
class RoutingHelpersTest {

    @Before
    fun setUp() = startWorkManager()

    /** A URL goes to the system as a new-task view intent; empty is refused; when nothing opens it, the fallback gets it. */
    @Test
    fun uriRouterOpensOrFallsBack() {
        val fallback = mutableListOf<Uri>()
        val router = UriRouter { fallback.add(it) }
        val app = shadowOf(RuntimeEnvironment.getApplication())

        assertEquals(1, router.navigate(""))
        assertEquals(0, router.navigate("https://example.com/page"))
        val opened = app.nextStartedActivity
        assertEquals(Uri.parse("https://example.com/page"), opened.data)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(fallback.isEmpty())

        app.checkActivities(true)
        assertEquals(2, router.navigate("https://example.com/other"))
        assertEquals(listOf(Uri.parse("https://example.com/other")), fallback)
    }

    /** The timer restarts when never started or past the threshold, and not within it. */
    @Test
    fun elapsedTimerRestartsOnlyWhenExpired() {
        val timer = ElapsedTimer()
        assertEquals(-1L, timer.elapsed)
        assertEquals(0L, timer.restartIfExpired(1000))
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        assertEquals(-1L, timer.restartIfExpired(1000))
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        assertEquals(1200L, timer.restartIfExpired(1000))
        assertEquals(0L, timer.elapsed)
    }
}
