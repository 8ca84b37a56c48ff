package app.homepage

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.boost.scenes.onekey.SingleSpeedScenes
import app.framework.addRoute
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.app.cleanup.module.R
import com.app.cleanup.module.home.binder.TopItemBinder
import com.app.core.support.model.HomeData
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The cleaner home page (`/v_cl/fragment/home`), opened through its route as the main screen would. Its scene
 * registration stops it at the cooling scene's hidden colour as its view is made (see `SceneRegistrationTest`), so its
 * model loads the lists but the page shows none; the tests follow the lists and the page's own tile listeners.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startWorkManager()
        // MMKV is kept for the whole run: no saved tiles (hidden key "") from another test
        MMKV.defaultMMKV().encode("", null as String?)
    }

    private fun openHome(): Pair<HomeFragment, HomeData> {
        addRoute("/v_cl/fragment/home", RouteType.FRAGMENT, HomeFragment::class.java)
        val page = ARouter.getInstance().build("/v_cl/fragment/home").navigation() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        // The lists are read on the IO dispatcher
        val model = HomeFragment.modelOf(page)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (model.homeData.value != null) break
            Thread.sleep(50)
        }
        return page to model.homeData.value!!
    }

    /**
     * The page's model lists the eleven scene tiles (the first three go on top) with their function icons, no extra
     * tiles or tools, and the other six functions with their count.
     */
    @Test
    fun homePageLoadsItsTiles() {
        val (_, data) = openHome()
        assertEquals(listOf(26, 6, 23, 8, 24, 21, 25, 19, 4, 20, 16), data.mainList!!.map { it.type })
        assertEquals(R.drawable.ic_func_signal_opt, data.mainList!![0].flags)
        assertTrue(data.extraList!!.isEmpty())
        assertTrue(data.toolList!!.isEmpty())
        assertEquals(listOf(18, 1, 17, 12, 22, 2), data.infoList!!.map { it.type })
        assertEquals(6, data.footerCount)
    }

    /** A tap on a scene tile (the page's top-grid listener) opens that scene's host and records the tap's time. */
    @Test
    fun tileTapOpensItsScene() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        val (page, data) = openHome()
        val binder = page.topAdapter.types.getType<Any>(0).delegate as TopItemBinder
        val tile = data.mainList!![0]

        binder.itemClickListener!!.onItemClick(View(app), 0, tile)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, started.component!!.className)
        assertEquals(26, started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!.type)
        assertTrue(tile.update > 0)
    }

    /** Function tiles the user saved are read into the extra list. */
    @Test
    fun savedTilesShowInTheExtraGrid() {
        // The saved lists' MMKV keys are hidden strings ("")
        MMKV.defaultMMKV().encode("", """[{"t":22}]""")
        val (_, data) = openHome()

        assertEquals(listOf(22), data.extraList!!.map { it.type })
        assertEquals(R.drawable.ic_func_power_save, data.extraList!![0].flags)
    }
}
