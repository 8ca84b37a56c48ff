package app.framework

import android.content.Intent
import android.net.Uri
import app.base.common.nav.route.store.RouterHolder
import app.boot.task.DelayedFinishCoroutine
import app.i18n.override.StringOverrides
import app.main.MainActivity
import app.start.startWorkManager
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.enums.RouteType
import j.qhf.ny.Ogze
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashGateStepsTest {

    @Before
    fun setUp() = startWorkManager()

    /** The deep-link screen (the manifest declares it without a filter: its link scheme and host are hidden). */
    private fun openLink(link: String) =
        Robolectric.buildActivity(Ogze::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * A link path that no path override names leaves the deep-link screen open (the overrides the start-up callbacks
     * register are hidden: "" to ""); the delayed-finish step closes it once its delay has passed, not before.
     */
    @Test
    fun delayedFinishClosesDeepLinkActivityAfterDelay() {
        val activity = openLink("app://link/clean").setup().get()
        assertFalse(activity.isFinishing)
        runBlocking {
            val step = launch { DelayedFinishCoroutine(activity, 300L).invoke(this) }
            delay(50L)
            assertFalse(activity.isFinishing)
            step.join()
        }
        assertTrue(activity.isFinishing)
    }

    /**
     * A link `/position/id` opens the ad page of that position: a position no ad page has routes nothing and the
     * screen closes; the ad positions are hidden (""), so `//7` names the ad page for id 7, whose route path is hidden
     * too: ARouter refuses it as the screen starts.
     */
    @Test
    fun adPositionLinkRoutesToTheAdPage() {
        val other = openLink("app://link/news/7").setup().get()
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)

        val stop = runCatching { openLink("app://link//7").create() }.exceptionOrNull()
        assertTrue(stop.toString(), stop is HandlerException)
        assertTrue(stop!!.stackTrace.any { it.className.endsWith("_ARouter") && it.methodName == "build" })
        assertTrue(stop.stackTrace.any { it.className == Ogze::class.java.name && it.methodName == "routeDeepLink" })
    }

    /**
     * Any other path goes through the path overrides: the app's own are hidden, so the main screen's route is put here
     * under the hidden key (with ARouter's table entry for it): the link hands over through RouterHolder, opens the main
     * screen and closes.
     */
    @Test
    fun overriddenLinkPathOpensItsRoute() {
        addRoute("/app/main", RouteType.ACTIVITY, MainActivity::class.java)
        // ARouter's own interceptor service, as its generated table and its init set it up (no route class is found here)
        addRoute("/arouter/service/interceptor", RouteType.PROVIDER, InterceptorServiceImpl::class.java)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        StringOverrides.instance.putOverride("", "/app/main")
        try {
            val screen = openLink("app://link/clean").setup().get()
            assertTrue(screen.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertEquals(true, RouterHolder.instance!!.get(""))
        } finally {
            StringOverrides.instance.putOverride("", "")
        }
    }
}
