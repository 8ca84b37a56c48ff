package app.popup

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ad.sdk.config.AppSettings
import app.ad.splash.flow.AuthViewModel
import app.cache.disk.databinding.FragmentScenesResultBinding
import app.cache.disk.databinding.NfFragmentScenesPreBinding
import app.cache.disk.databinding.SceneTaskBinding
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.flow.fragment.PathRequest
import app.functional.PairConsumer
import app.listener.Task
import app.module.registry.ScenePresenter
import app.module.registry.ServiceRegistry
import app.popup.flow.PopupFlowArgs
import app.popup.flow.PopupFragmentFactory
import app.scenes.result.ScenesResultFragment
import app.scenes.task.view.SceneTaskFragment
import app.start.startWorkManager
import app.ui.scenes.pre.ScenesPreFragment
import com.airbnb.lottie.LottieCompositionFactory
import com.common.base.ui.fragment.page.PageLoader
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupScenesTest {

    private val noTask = object : Task { override fun run() {} }

    @Before
    fun setUp() {
        startWorkManager()
        // The pages' animation assets are hidden strings (""): Lottie serves them from its cache, as it would the asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
    }

    private val registered = ServiceRegistry.getInstance().getHandler(25)!!

    @After
    fun tearDown() { ServiceRegistry.getInstance().handlers[25] = registered }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val ran = mutableListOf<String>()

    /** A popup scene: its texts, its own page (the generic pre-page) and two clean-up steps. */
    private val scene = object : ScenePresenter() {
        override fun createScope() = TextRecord(25, "Phone is slow", "Speed it up", "", "", "Speed up", "", "Done", "Freed 1 GB")
        override fun findFragment(resultCallback: PairConsumer<Fragment, Boolean>): Fragment =
            ScenesPreFragment.newInstance(resultCallback)
        override val binder = ItemGroup("speed", "Speed", listOf(
            NamedAction("stop apps") { ran.add("stop apps"); delay(100); true },
            NamedAction("free memory") { ran.add("free memory"); delay(100); true },
        ))
    }

    private fun <T : Fragment> childOf(page: PopupScenesFragment, type: Class<T>): T? =
        page.childFragmentManager.fragments.filterIsInstance(type).lastOrNull()

    /**
     * The popup flow's step makes the scene popup page for its route; the page shows the scene's own page, then its
     * clean-up steps, then its result page with the close button, which closes the popup.
     */
    @Test
    fun popupPageShowsSceneStepsAndResultThenCloses() {
        ServiceRegistry.getInstance().handlers[25] = scene
        val step = PopupFragmentFactory(PathRequest(FlowPath("home", "1", listOf("popup"))))
        // the route titles are hidden strings (""), so an untitled route picks the first scene of the list, 25
        val page = step.createFragment(AppSettings.Route2(), noTask) as PopupScenesFragment
        // the flow path's separator is hidden, so the path names no step ads: name the content and result steps here
        page.arguments!!.getParcelable<PopupFlowArgs>(PopupScenesFragment.argumentKey)!!.apply {
            stepAd2 = "content"
            stepAd3 = "result"
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        val binding = page.binding
        assertEquals(View.VISIBLE, binding.contentBackground.visibility)
        assertEquals(View.GONE, binding.closeButton.visibility)
        val pre = childOf(page, ScenesPreFragment::class.java)!!
        val preBinding = (pre as PageLoader).binding as NfFragmentScenesPreBinding
        assertEquals("Phone is slow", preBinding.textTitle.text.toString())
        assertTrue(ViewModelProvider(activity)[AuthViewModel::class.java].config === scene)

        preBinding.buttonAction.performClick()
        idle()
        val task = childOf(page, SceneTaskFragment::class.java)!!
        assertEquals(View.GONE, binding.adContainer.visibility)
        idle(300)
        assertEquals(listOf("stop apps", "free memory"), ran)
        val rows = (task.rootBinding as SceneTaskBinding).recyclerView
        assertEquals(2, rows.adapter!!.itemCount)

        // once the steps are over (the ad's load state is already known) the result page shows, with the close button
        idle(500)
        val result = childOf(page, ScenesResultFragment::class.java)!!
        val resultBinding = (result as PageLoader).binding as FragmentScenesResultBinding
        assertEquals(listOf("Done", "Freed 1 GB"), listOf(resultBinding.titleView, resultBinding.bodyView).map { it.text.toString() })
        assertEquals(View.VISIBLE, binding.closeButton.visibility)
        assertEquals(View.VISIBLE, binding.adContainer.visibility)
        assertFalse(activity.isFinishing)

        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(ViewModelProvider(activity)[AuthViewModel::class.java].finished.get())
    }

    /**
     * Left (its host stopped) while the scene's page shows, with the exit ad on and its own ad not yet shown, the popup
     * closes for the exit ad (which finds no top activity to show on: nothing registers the app's activity tracker).
     */
    @Test
    fun popupLeftBeforeItsAdClosesForTheExitAd() {
        ServiceRegistry.getInstance().handlers[25] = scene
        val page = PopupFragmentFactory(PathRequest(FlowPath("home", "1", listOf("popup"))))
            .createFragment(AppSettings.Route2(), noTask) as PopupScenesFragment
        page.arguments!!.getParcelable<PopupFlowArgs>(PopupScenesFragment.argumentKey)!!.apply {
            stepAd1 = "popup_slot"
            stepAd2 = "content"
            enabled = true
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertTrue(childOf(page, ScenesPreFragment::class.java) != null)
        assertFalse(activity.isFinishing)

        page.onFinished()
        assertTrue(activity.isFinishing)
    }

    /** A popup whose scene is not registered closes at once. */
    @Test
    fun popupPageClosesForAnUnknownScene() {
        val page = PopupFragmentFactory(PathRequest(FlowPath("home", "1", listOf("popup"))))
            .createFragment(AppSettings.Route2(), noTask)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertTrue(activity.isFinishing)
    }
}
