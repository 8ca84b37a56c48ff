package app.framework

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.tz.gg.pipe.web.WebFragment
import scenes.task.ui.TaskFragment
import app.base.common.nav.route.store.RouterHolder
import app.container.FragmentContainerActivity
import app.container2.ContainerActivity
import app.fullscreen.FullscreenContainer
import com.alibaba.android.arouter.facade.enums.RouteType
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
import app.start.startWorkManager

@RunWith(RobolectricTestRunner::class)
class ContainerScreensTest {

    @Before
    fun setUp() = startWorkManager()

    /**
     * The host shows the page handed over under "Contain:Fragment" (here the scene task list), once also after the
     * system recreates it; back closes it; with none it closes at once.
     */
    @Test
    fun fragmentHostShowsHandedFragmentAndBackCloses() {
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to TaskFragment()))
        val host = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().recreate().get()
        assertEquals(1, host.supportFragmentManager.fragments.count { it is TaskFragment })
        assertTrue(host.supportFragmentManager.findFragmentById(android.R.id.content) is TaskFragment)
        assertFalse(host.isFinishing)
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.isFinishing)

        RouterHolder.instance = RouterHolder(null)
        val empty = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }

    /** The full-screen container finds its page (here the scene task list) through the activity's "Contain:Fragment" meta-data. */
    @Test
    fun fullscreenContainerUsesMetaDataFragment() {
        RouterHolder.instance = RouterHolder(null)
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getActivityInfo(ComponentName(app, FullscreenContainer::class.java), 0).apply {
            metaData = Bundle().apply { putString("Contain:Fragment", TaskFragment::class.java.name) }
        }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val screen = Robolectric.buildActivity(FullscreenContainer::class.java).setup().get()
        assertTrue(screen.supportFragmentManager.findFragmentById(android.R.id.content) is TaskFragment)
    }

    /**
     * The route container builds the page of the path in its extras (the web page's route, added by hand); a path with
     * no page, or no path, closes it.
     */
    @Test
    fun routeContainerShowsRoutedFragmentOrCloses() {
        addRoute("/pipe/sense/web", RouteType.FRAGMENT, WebFragment::class.java)

        val app = RuntimeEnvironment.getApplication()
        fun open(path: String?) = Intent().setComponent(ComponentName(app, ContainerActivity::class.java))
            .apply { if (path != null) putExtras(Bundle().apply { putString("", path) }) }

        val shown = Robolectric.buildActivity(ContainerActivity::class.java, open("/pipe/sense/web")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.supportFragmentManager.findFragmentById(android.R.id.content) is WebFragment)
        assertFalse(shown.isFinishing)

        assertTrue(Robolectric.buildActivity(ContainerActivity::class.java, open("/boot/none")).setup().get().isFinishing)
        assertTrue(Robolectric.buildActivity(ContainerActivity::class.java, open(null)).setup().get().isFinishing)
    }
}
