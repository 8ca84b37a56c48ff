package app.homepart

import app.start.assertColourStop
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.common.nav.route.store.RouterHolder
import app.boost.scenes.onekey.SceneLandingDelegate
import app.container.FragmentContainerActivity
import app.feature.base.core.host.SceneHost
import app.functional.MediaEntry
import app.functional.PageItem
import app.home.listener.SceneInitializer
import app.junk.scenes.JunkCleanFragment
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import app.start.startWorkManager
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment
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

    /** Scene registration registers the one-key speed scene, then stops at the cooling scene's hidden colour. */
    @Test
    fun sceneInitializerRegistersUntilTheCoolingScene() {
        val manager = ScenesManager.getInstance()
        val before = manager.getSceneInstance(27)
        assertColourStop { SceneInitializer(object : SceneHost {}) }
        assertNotSame(before, manager.getSceneInstance(27))
        assertTrue(manager.getSceneInstance(2) == null)
    }
}
