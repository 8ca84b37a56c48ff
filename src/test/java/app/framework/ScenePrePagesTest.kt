package app.framework

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.flow.AuthViewModel
import app.cache.clean.NavigationSections
import app.cache.disk.binding.LogFactory
import app.cache.disk.databinding.NfFragmentScenesBatrryPreBinding
import app.cache.disk.databinding.NfFragmentScenesPreBinding
import app.catalog.store.entries.AppInfo
import app.catalog.store.entries.TextRecord
import app.functional.PairConsumer
import app.functional.TripleConsumer
import app.module.registry.ScenePresenter
import app.popup.flow.PopupFlowArgs
import app.proxy.cache.EventDispatcher
import app.start.startWorkManager
import app.ui.scenes.layout.AdDialogFragment
import app.ui.scenes.preapk.PreApkScenesFragment
import app.ui.scenes.pre.ScenesPreFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.common.base.ui.fragment.page.PageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScenePrePagesTest {

    @Before
    fun setUp() {
        startWorkManager()
        // The finger animation's asset name is a hidden string (""): Lottie serves it from its cache, as it would the real asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
    }

    /** Hosts a scene page in an activity the way the popup host does: the scene and flow args on the activity's AuthViewModel. */
    private fun host(scene: ScenePresenter, page: (ScenePresenter) -> Fragment): Pair<FragmentActivity, Fragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AuthViewModel::class.java].apply {
            config = scene
            store = PopupFlowArgs(scene.cachedScope.position, false).apply { flowKey = "flow-1" }
        }
        val fragment = page(scene)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity to fragment
    }

    private val clicked = mutableListOf<Int>()

    private fun scene(position: Int, title: String, skip: String, result: Boolean = true, apks: List<AppInfo>? = null): ScenePresenter {
        val record = TextRecord(1, title, "content", "", skip, "Go", "", "", "", result).also { it.position = position }
        return if (apks == null) object : ScenePresenter() {
            override val iconResId = android.R.drawable.ic_dialog_info
            override fun createScope() = record
            override fun findFragment(resultCallback: PairConsumer<Fragment, Boolean>): Fragment = Fragment()
            override fun onActionClick() { clicked.add(position) }
        } else object : NavigationSections() {
            override fun createScope() = record
            override fun items() = apks
            override fun findFragment(resultCallback: PairConsumer<Fragment, Boolean>): Fragment = Fragment()
        }
    }

    /** Generic pre-page (as the Wi-Fi scene opens it): icon, texts and the finger hint on the button; each tap reports the step, the first answers the scene's result; left alone it answers after the delay. */
    @Test
    fun prePageAnswersOnTapOrAfterDelay() {
        val events = mutableListOf<Map<String, Any?>>()
        EventDispatcher.sinks.add(EventDispatcher.EventSink { _, params -> events.add(params) })
        val answers = mutableListOf<Boolean>()
        val page = host(scene(26, "Wi-Fi off", "", result = false)) { ScenesPreFragment.newInstance(PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) }) }.second
        val binding = (page as PageLoader).binding as NfFragmentScenesPreBinding
        assertTrue(binding.imageIcon.drawable != null)
        assertEquals(listOf("Wi-Fi off", "content", "Go"), listOf(binding.textTitle, binding.textMessage, binding.buttonAction).map { it.text.toString() })
        assertTrue((0 until binding.layoutRoot.childCount).any { binding.layoutRoot.getChildAt(it) is LottieAnimationView })

        events.clear()
        binding.buttonAction.performClick()
        binding.buttonAction.performClick()
        assertEquals(listOf(false), answers)
        assertEquals(2, events.size)

        answers.clear()
        host(scene(26, "Wi-Fi off", "")) { ScenesPreFragment.newInstance(PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) }) }
        assertEquals(emptyList<Boolean>(), answers)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(PopupFlowArgs(26, false).delaySeconds.toLong()))
        assertEquals(listOf(true), answers)
    }

    /** Variants: the dialog page hides an empty skip button, answers mode 1 on the action (telling the scene) and 2 on skip; the APK page shows at most four apps, and answers false at once for a scene without APKs. */
    @Test
    fun dialogAndApkVariants() {
        val modes = mutableListOf<Int>()
        val plain = host(scene(5, "Title", "")) { AdDialogFragment.newInstance(TripleConsumer<Fragment, Boolean, Int> { _, _, m -> modes.add(m) }) }.second
        val p = (plain as PageLoader).binding as NfFragmentScenesBatrryPreBinding
        assertEquals("Title", p.tvTitle.text.toString())
        assertEquals(View.GONE, p.btnSkip.visibility)
        p.btnAction.performClick()
        assertEquals(listOf(1), modes)
        assertEquals(listOf(5), clicked)

        val skip = host(scene(6, "Title", "Later")) { AdDialogFragment.newInstance(TripleConsumer<Fragment, Boolean, Int> { _, _, m -> modes.add(m) }) }.second
        val s = (skip as PageLoader).binding as NfFragmentScenesBatrryPreBinding
        assertEquals(View.VISIBLE, s.btnSkip.visibility)
        s.btnSkip.performClick()
        assertEquals(listOf(1, 2), modes)

        val apps = (1..6).map { AppInfo("p$it", "App $it", "1", 0L, null, 0L, "") }
        val answers = mutableListOf<Boolean>()
        val apk = host(scene(20, "Apks", "", apks = apps)) { PreApkScenesFragment().apply { pendingCallback = PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) } } }.second
        val a = (apk as PageLoader).binding as LogFactory
        assertEquals(4, a.recyclerView.adapter!!.itemCount)
        a.button.performClick()
        assertEquals(listOf(true), answers)

        host(scene(20, "None", "")) { PreApkScenesFragment().apply { pendingCallback = PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) } } }
        assertEquals(listOf(true, false), answers)
    }
}
