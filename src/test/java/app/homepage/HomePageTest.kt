package app.homepage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.boost.scenes.onekey.SingleSpeedScenes
import app.framework.addRoute
import app.scenes.model.UpdateInfo
import app.scenes3.ScenesActivity
import app.scenes.model.ParcelablePayload
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.app.cleanup.module.R
import com.app.cleanup.module.databinding.CleanupFragmentHomeBinding
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.vest.blue33Cleanup.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The cleaner home page (`/v_cl/fragment/home`), opened through its route as the main screen would. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startWorkManager()
        // MMKV is kept for the whole run: no saved tiles (hidden key "") from another test
        MMKV.defaultMMKV().encode("", null as String?)
    }

    private fun openHome(): Pair<AppCompatActivity, HomeFragment> {
        addRoute("/v_cl/fragment/home", RouteType.FRAGMENT, HomeFragment::class.java)
        val page = ARouter.getInstance().build("/v_cl/fragment/home").navigation() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The lists are read on the IO dispatcher
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (page.topAdapter.items.isNotEmpty()) break
            Thread.sleep(50)
        }
        val root = page.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return host to page
    }

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The page shows its eleven scene tiles (three on top, eight below), each with its function icon and its scene's
     * title, hides the empty extra grid, and lists the other six functions with their count under them.
     */
    @Test
    fun homePageShowsItsTilesAndList() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        val (_, page) = openHome()
        val binding = page.mBinding as CleanupFragmentHomeBinding

        assertEquals(listOf(26, 6, 23), page.topAdapter.items.map { (it as UpdateInfo).type })
        assertEquals(listOf(8, 24, 21, 25, 19, 4, 20, 16), page.moreAdapter.items.map { (it as UpdateInfo).type })
        assertEquals(3, binding.recyclerTop.childCount)
        val signal = row(binding.recyclerTop, 0)
        assertEquals(R.drawable.ic_func_signal_opt,
            shadowOf(signal.findViewById<ImageView>(R.id.home_item_icon)!!.drawable).createdFromResId)
        assertEquals(ScenesManager.getInstance().getSceneInstance(26)!!.getSceneInfo().title,
            signal.findViewById<TextView>(R.id.home_item_title)!!.text.toString())
        assertEquals(R.drawable.ic_func_camera_check,
            shadowOf(row(binding.recyclerTop, 1).findViewById<ImageView>(R.id.home_item_icon)!!.drawable).createdFromResId)

        assertEquals(View.GONE, binding.recyclerExtra.visibility)
        assertTrue(page.toolAdapter.items.isEmpty())
        val list = page.listAdapter.items
        assertEquals(listOf(18, 1, 17, 12, 22, 2), list.dropLast(1).map { (it as UpdateInfo).type })
        assertEquals(6, list.last())
        assertEquals("6", (row(binding.recyclerList, 6) as TextView).text.toString())
    }

    /** A tap on a scene tile opens that scene's host and records the tap's time on the tile. */
    @Test
    fun tileTapOpensItsScene() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        val (_, page) = openHome()
        val binding = page.mBinding as CleanupFragmentHomeBinding

        row(binding.recyclerTop, 0).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, started.component!!.className)
        assertEquals(26, started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!.type)
        assertTrue((page.topAdapter.items[0] as UpdateInfo).update > 0)
    }

    /** Function tiles the user saved show in the extra grid, which is shown once it holds any. */
    @Test
    fun savedTilesShowInTheExtraGrid() {
        // The saved lists' MMKV keys are hidden strings ("")
        MMKV.defaultMMKV().encode("", """[{"t":22}]""")
        val (_, page) = openHome()
        val binding = page.mBinding as CleanupFragmentHomeBinding

        assertEquals(View.VISIBLE, binding.recyclerExtra.visibility)
        assertEquals(listOf(22), page.extraAdapter.items.map { (it as UpdateInfo).type })
        assertEquals(R.drawable.ic_func_power_save,
            shadowOf(row(binding.recyclerExtra, 0).findViewById<ImageView>(R.id.home_item_icon)!!.drawable).createdFromResId)
    }
}
