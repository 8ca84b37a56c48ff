package app.framework

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.flow.AuthViewModel
import app.cache.clean.NewsPopTab
import app.module.registry.ServiceRegistry
import app.start.assertColourStop
import app.cache.disk.databinding.NfFragmentScenesPreBinding
import app.functional.PairConsumer
import app.module.registry.ScenePresenter
import app.popup.flow.PopupFlowArgs
import app.proxy.cache.EventDispatcher
import app.start.startWorkManager
import app.ui.scenes.layout.AdDialogFragment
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

    /** Hosts a scene's page in an activity the way the popup host does: the scene and flow args on the activity's AuthViewModel. */
    private fun host(scene: ScenePresenter, page: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AuthViewModel::class.java].apply {
            config = scene
            store = PopupFlowArgs(scene.cachedScope.position, false).apply { flowKey = "flow-1" }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /**
     * The generic pre-page, as the registered phone-slow scene (5) opens it: the scene's icon and texts (hidden: "")
     * and the finger hint on the button; each tap reports the step, the first answers the scene's result (true);
     * left alone it answers after the flow's delay.
     */
    @Test
    fun prePageAnswersOnTapOrAfterDelay() {
        val scene = ServiceRegistry.getInstance().getHandler(5)!!
        val events = mutableListOf<Map<String, Any?>>()
        EventDispatcher.sinks.add(EventDispatcher.EventSink { _, params -> events.add(params) })
        val answers = mutableListOf<Boolean>()
        val page = scene.findFragment(PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) })
        host(scene, page)
        val binding = (page as PageLoader).binding as NfFragmentScenesPreBinding
        assertEquals(scene.iconResId, shadowOf(binding.imageIcon.drawable).createdFromResId)
        val texts = scene.cachedScope
        assertEquals(listOf(texts.name, texts.label, texts.description).map { it.toString() },
            listOf(binding.textTitle, binding.textMessage, binding.buttonAction).map { it.text.toString() })
        assertTrue((0 until binding.layoutRoot.childCount).any { binding.layoutRoot.getChildAt(it) is LottieAnimationView })

        events.clear()
        binding.buttonAction.performClick()
        binding.buttonAction.performClick()
        assertEquals(listOf(true), answers)
        assertEquals(2, events.size)

        answers.clear()
        host(scene, scene.findFragment(PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) }))
        assertEquals(emptyList<Boolean>(), answers)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(PopupFlowArgs(5, false).delaySeconds.toLong()))
        assertEquals(listOf(true), answers)
    }

    /**
     * The dialog pre-page, as the registered battery-level scene (17) opens it: its title shows the battery level in
     * a hidden highlight colour, where it stops before its buttons are set.
     */
    @Test
    fun dialogPageStopsAtItsHiddenHighlightColour() {
        val scene = ServiceRegistry.getInstance().getHandler(17)!!
        assertTrue(scene is NewsPopTab)
        val page = scene.findFragment(PairConsumer<Fragment, Boolean> { _, _ -> })
        assertTrue(page is AdDialogFragment)
        assertColourStop { host(scene, page) }
    }
}
