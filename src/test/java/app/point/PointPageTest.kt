package app.point

import android.content.ComponentName
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.point.menu.PermissionResultHandler
import app.cleanup.point.menu.PointViewModel
import app.cleanup.R as CleanupR
import app.container2.ContainerActivity
import app.cooldown.viewmodel.CoolDownFragment
import app.scenes.loading.ScenesViewModel
import androidx.fragment.app.FragmentActivity
import app.framework.addRoute
import app.scenes.model.ContentType
import app.module.cleanup.main.databinding.CleanupFragmentPointBinding
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.vellafen.module.cleanup.ui.point.PointFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PointPageTest {

    @Before
    fun setUp() = startWorkManager()

    /** Opens the checklist as the route container does (its route path and the extras key are hidden). */
    private fun openChecklist(): PointFragment {
        addRoute("/cl/fragment/point", RouteType.FRAGMENT, PointFragment::class.java)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setComponent(ComponentName(app, ContainerActivity::class.java))
            .putExtras(Bundle().apply { putString("", "/cl/fragment/point") })
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.findFragmentById(android.R.id.content) as PointFragment
    }

    private fun PointFragment.page() = mBinding as CleanupFragmentPointBinding

    /** Runs the main looper until the view model's list (read on the IO dispatcher) has arrived. */
    private fun awaitList(fragment: PointFragment) {
        val model = fragment.mModel as PointViewModel
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.menuItems.value != null) break
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The checklist lists the Wi-Fi networks in range (one row per name) and shows their count; a named network's
     * row matches none of the checklist's hidden types, so its fix button starts nothing.
     */
    @Test
    fun checklistListsTheNetworksInRange() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(WifiManager::class.java)
        fun scan(name: String, level: Int) = ScanResult().apply { SSID = name; BSSID = "b-$name"; this.level = level; capabilities = "" }
        shadowOf(wifi).setScanResults(listOf(scan("home", -60), scan("cafe", -40), scan("home", -70)))
        // the Wi-Fi manager is looked up under a hidden service name
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", wifi)

        val fragment = openChecklist()
        awaitList(fragment)

        assertEquals(listOf("cafe", "home"), (fragment.mModel as PointViewModel).menuItems.value!!.map { it.type })
        val list: RecyclerView = fragment.page().recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("2", fragment.page().countView.text.toString())

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 800)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(CleanupR.id.fixit_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** With no Wi-Fi manager to read, the checklist comes up empty and shows a count of 0. */
    @Test
    fun checklistWithoutWifiIsEmpty() {
        val fragment = openChecklist()
        awaitList(fragment)
        assertEquals(0, fragment.page().recyclerView.adapter!!.itemCount)
        assertEquals("0", fragment.page().countView.text.toString())
    }

    /** A permission answer is checked through a hidden call (false), so the page toasts and does not reload its list. */
    @Test
    fun permissionAnswerToastsAndKeepsTheList() {
        val fragment = openChecklist()
        awaitList(fragment)
        val model = fragment.mModel as PointViewModel
        val shown = listOf(ContentType("home"))
        model.menuItems.value = shown
        PermissionResultHandler(fragment, arrayOf()).invoke(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(shown, model.menuItems.value)
        assertFalse(fragment.requireActivity().isFinishing)
    }

    /**
     * The cooling page hides its tip when the scene's model says so (its "show" check is a hidden call, false, so any
     * answer hides it). The page is created but not resumed: on resume it stops on a hidden colour.
     */
    @Test
    fun coolingPageHidesItsTip() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        val page = CoolDownFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tip = page.requireBinding().tipsLayout.root
        assertEquals(View.VISIBLE, tip.visibility)
        (page.mModel as ScenesViewModel).tipVisibility.value = false
        assertEquals(View.INVISIBLE, tip.visibility)
    }
}
