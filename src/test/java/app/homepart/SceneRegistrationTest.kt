package app.homepart

import app.start.assertColourStop
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.common.nav.route.store.RouterHolder
import app.boost.scenes.onekey.SceneLandingDelegate
import app.container.FragmentContainerActivity
import app.framework.addRoute
import app.functional.MediaEntry
import app.functional.PageItem
import app.home.listener.SceneInitializer
import app.junk.scenes.JunkCleanFragment
import app.main.scenes.guide.landing.cooling.ActivityLayoutUtils
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SceneRegistrationTest {

    @Before
    fun setUp() = startWorkManager()

    /**
     * The junk detail page's clean opens the junk clean scene (10): its host loads the junk clean page with the
     * checked files, which stops in initView on its hidden colour.
     */
    @Test
    fun junkDetailCleanOpensTheJunkCleanScene() {
        val context = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().register(SceneLandingDelegate())
        val file = File(context.cacheDir, "a.tmp").apply { writeBytes(ByteArray(12)) }
        val entry = MediaEntry(name = "cache", priority = 1, path = file.path, offset = file.length())
        val pages = mutableListOf(PageItem(type = 1, caption = "cache", size = 12, entries = mutableListOf(entry)))
        // the page's argument key is hidden (""); the container takes its page under "Contain:Fragment"
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to JunkDetailFragment(), "" to pages))
        val detail = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<TextView>(app.lib.scenes.R.id.clean_button)!!.performClick()

        val started = shadowOf(context).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, started.component!!.className)
        assertEquals(10, started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!.type)

        val host = Robolectric.buildActivity(ScenesActivity::class.java, started)
        // a failing animation step may reach the app's crash handler, which ends the test JVM: keep it out of the way
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try {
            assertColourStop { host.setup() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        val page = host.get().supportFragmentManager.fragments.single() as JunkCleanFragment
        assertEquals(listOf(entry), page.getJunkViewModel().items)
    }

    /**
     * The home page makes the scene registration (it is its scene host) as its view is made: the one-key speed scene
     * (27) is registered, then the cooling scene (2) stops the page at its hidden colour (`Color.parseColor("")` in
     * its `createSceneInfo`), before the page adds its junk header.
     */
    @Test
    fun homePageRegistersScenesUntilTheCoolingScene() {
        val manager = ScenesManager.getInstance()
        val before = manager.getSceneInstance(27)
        addRoute("/v_cl/fragment/home", RouteType.FRAGMENT, HomeFragment::class.java)
        val page = ARouter.getInstance().build("/v_cl/fragment/home").navigation() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        val frames = stop.stackTrace.map { "${it.className}.${it.methodName}" }
        val parse = frames.indexOf("android.graphics.Color.parseColor")
        assertTrue(frames.toString(), parse >= 0)
        assertEquals("${ActivityLayoutUtils::class.java.name}.createSceneInfo", frames[parse + 1])
        assertTrue(frames.contains("${SceneInitializer::class.java.name}.<init>"))
        assertTrue(frames.contains("${HomeFragment::class.java.name}.initObserver"))
        assertNotSame(before, manager.getSceneInstance(27))
        assertTrue(manager.getSceneInstance(2) == null)
        assertTrue(page.childFragmentManager.fragments.isEmpty())
    }
}
