package app.popscenes

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.clean.BatteryPopup
import app.cache.clean.CacheCleanItem
import app.cache.clean.CacheCleaner
import app.cache.clean.NfAdTmplMediaPBinding
import app.cache.clean.TabProvider
import app.cache.clean.TextUpdateCoroutine
import app.cache.clean.UninstallPopupTask
import app.cache.clean.WifiDisconnectNewsPopup
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.flow.AuthViewModel
import app.cache.disk.databinding.FragmentScenesResultBinding
import app.cache.disk.databinding.NfFragmentScenesPreBinding
import app.cache.disk.databinding.SceneTaskBinding
import app.module.registry.ServiceRegistry
import app.popup.flow.PopupFlowArgs
import app.scenes.result.ScenesResultFragment
import app.scenes.task.view.SceneTaskFragment
import app.start.startWorkManager
import app.ui.scenes.pre.ScenesPreFragment
import com.airbnb.lottie.LottieCompositionFactory
import com.common.base.ui.fragment.page.PageLoader
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.database.sqlite.SQLiteException
import androidx.room.Room
import app.catalog.store.entries.PageDaoImpl
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase_Impl
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsPopupScenesTest {

    @Before
    fun setUp() {
        startWorkManager()
        // The pages' animation assets are hidden strings (""): Lottie serves them from its cache, as it would the asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Fragment> childOf(page: PopupScenesFragment, type: Class<T>): T? =
        page.childFragmentManager.fragments.filterIsInstance(type).lastOrNull()

    /**
     * The popup page for scene 5 (the phone-slow scene, registered in the scene registry) shows the generic pre-page,
     * then its three clean-up steps (the first stops background apps and writes its status line), then the result
     * page with that status line, and closes.
     */
    @Test
    fun popupPageRunsTheRegisteredSceneSteps() {
        val scene = ServiceRegistry.getInstance().getHandler(5)!!
        assertTrue(scene is NfAdTmplMediaPBinding)
        // the route that names this scene has a hidden title: the page is made for its id, as the flow's step does
        val page = PopupScenesFragment.newInstance(PopupFlowArgs(5, false).apply {
            stepAd2 = "content"
            stepAd3 = "result"
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        val pre = childOf(page, ScenesPreFragment::class.java)!!
        scene.cachedScope.footer = "before"
        ((pre as PageLoader).binding as NfFragmentScenesPreBinding).buttonAction.performClick()
        idle()
        val task = childOf(page, SceneTaskFragment::class.java)!!
        assertEquals(3, (task.rootBinding as SceneTaskBinding).recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, page.binding.closeButton.visibility)

        // three steps of 700 ms each
        idle(2500)
        assertTrue(scene.cachedScope.footer != "before")
        val result = childOf(page, ScenesResultFragment::class.java)!!
        val resultBinding = (result as PageLoader).binding as FragmentScenesResultBinding
        assertEquals(scene.cachedScope.footer.toString(), resultBinding.titleView.text.toString())
        assertEquals(View.VISIBLE, page.binding.closeButton.visibility)
        page.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The uninstall scene's second step writes its hint and its body with the found count highlighted: the body stops
     * at its hidden highlight colour.
     */
    @Test
    fun uninstallSceneSecondStepUpdatesItsTexts() {
        val uninstall = ServiceRegistry.getInstance().getHandler(21) as UninstallPopupTask
        val stop = runCatching { runBlocking { uninstall.binder.items!![1].block() } }.exceptionOrNull()!!
        val frames = generateSequence(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        assertTrue(frames.any { it.methodName == "parseColor" })
        assertTrue(frames.any { it.className == TextUpdateCoroutine::class.java.name })
    }

    /**
     * Applicability: the WeChat and QQ cache scenes need more than 20 MB of cache (their app folders are hidden names,
     * so the scan finds none), and their size texts stop at their hidden highlight colour; the uninstall scene needs a
     * package name; the Wi-Fi scene always applies, but its text stops at its hidden highlight colour. The
     * installed-app scene (20) needs an app name; the battery scene (23) stops at Room's refusal of its database's
     * hidden name, and its page (the battery pre-page) at its hidden highlight colour.
     */
    @Test
    fun sceneApplicabilityRules() = runBlocking {
        val registry = ServiceRegistry.getInstance()
        for (id in listOf(11, 19)) {
            val cache = registry.getHandler(id)!!
            assertTrue(cache is CacheCleanItem || cache is CacheCleaner)
            assertFalse(cache.checkAvailability(null))
            assertFalse(cache.isApplicable(null))
        }

        val uninstall = registry.getHandler(21) as UninstallPopupTask
        assertFalse(uninstall.checkAvailability(null))
        assertFalse(uninstall.checkAvailability(""))
        assertTrue(uninstall.checkAvailability("com.example.removed"))

        val wifi = registry.getHandler(26) as WifiDisconnectNewsPopup
        assertTrue(wifi.checkAvailability(null))
        assertTrue(runCatching { wifi.cachedScope }.isFailure)

        assertFalse((registry.getHandler(20) as TabProvider).checkAvailability(null))
        val battery = registry.getHandler(23) as BatteryPopup
        assertTrue(runCatching { battery.checkAvailability(null) }.exceptionOrNull() is IllegalArgumentException)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AuthViewModel::class.java].config = battery
        val page = battery.findFragment { _, _ -> }
        val stop = runCatching { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow() }
        assertTrue(stop.exceptionOrNull()!!.stackTrace.any { it.methodName == "parseColor" })
    }

    /**
     * The battery scene (23) reads its records through its Room database, whose given name is hidden: Room refuses it.
     * Built as the scene builds it under a name set here, Room loads the generated `ScenesBatteryDatabase_Impl`, whose
     * DAO (`PageDaoImpl`) opens the database for the scene's count; its table SQL is hidden too, and SQLite refuses
     * the empty statement as the table is created.
     */
    @Test
    fun batteryRecordsReadThroughItsDatabase() {
        val battery = ServiceRegistry.getInstance().getHandler(23) as BatteryPopup
        val refused = runCatching { runBlocking { battery.checkAvailability(null) } }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
        assertTrue(refused!!.stackTrace.any { it.className == Room::class.java.name && it.methodName == "databaseBuilder" })

        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ScenesBatteryDatabase::class.java, "scenes_battery")
            .addMigrations(ScenesBatteryDatabase.MIGRATION_1_2)
            .build()
        assertTrue(database is ScenesBatteryDatabase_Impl)
        val records = database.getBatteryDao()
        assertTrue(records is PageDaoImpl)
        val stop = runCatching { runBlocking { records.getCount() } }.exceptionOrNull()
        assertTrue(stop.toString(), stop is SQLiteException)
        assertTrue(stop!!.stackTrace.any { it.className.startsWith(ScenesBatteryDatabase_Impl::class.java.name) && it.methodName == "createAllTables" })
    }
}
