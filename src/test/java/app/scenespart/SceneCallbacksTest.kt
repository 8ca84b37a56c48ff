package app.scenespart

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.boost.scenes.onekey.OneKeyLandingHelper
import app.boost.scenes.onekey.SingleSpeedScenes
import app.loading.dialog.NavigateLambda
import app.scenes.landing.header.LandingHeaderReportFragment
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.start.assertRouteStop
import app.start.assertStop
import app.start.startWorkManager
import app.ui.launch.LaunchActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ads.splash.SplashAdController
import adsdk.platform.core.config.holder.ConfigHolder
import app.core.ads.splash.config.store.ConfigStore
import app.functional.TaggedValue
import app.functional.ValueConsumer
import com.vellafen.apiimpl.ad.AdInitializer
import ads.config.helper.loadConfigLambda
import kotlinx.coroutines.runBlocking
import com.vimedia.core.kinetic.config.ADConfig
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SceneCallbacksTest {

    @Before
    fun setUp() = startWorkManager()

    private fun host(type: Int): Pair<FragmentActivity, FrameLayout> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(ParcelablePayload(type, emptyList(), "", "", ""))
        return activity to container
    }

    /**
     * The one-key landing's styled header is the memory report: it reads the host's scene id as its memory in bytes, to
     * show with the scene's title and the score. The app's scenes have hidden ids (""), so for the registered single
     * speed scene (26) it stops there (`toLong` refuses ""), having put the report page in the host.
     */
    @Test
    fun memoryReportHeaderStopsAtTheHiddenSceneId() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        val (activity, container) = host(26)
        assertStop(NumberFormatException::class.java, LandingHeaderReportFragment::class.java.name, "initData") {
            OneKeyLandingHelper().showStyledLanding(activity, container, ScenesLandingStyle.SPEED)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.supportFragmentManager.fragments.single() is LandingHeaderReportFragment)
    }

    /** The launcher's loading callback opens its next page by a hidden route, which ARouter refuses: the launcher stays. */
    @Test
    fun launchCallbackStopsAtItsHiddenRoute() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        assertRouteStop { NavigateLambda(launcher).invoke(0) }
        assertFalse(launcher.isFinishing)
    }

    /**
     * The scene host's ad step (`ScenesViewModel.loadAd`) shows the scene's ad key over the host through the app's ad
     * pipeline and hands each ad status to the scene's ad-status handler, which logs it: the stand-in SDK's blank ad
     * loads (load success, load end; it reports no show or close, so the step waits), and a key the ad config lacks
     * reports an error, which ends the step.
     */
    @Test
    fun sceneAdStepLogsEachStatusAndEndsOnError() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        AdInitializer().init()
        ConfigHolder.get().adConfig = ADConfig().apply { positions = listOf(ADConfig.Position("scene_slot", "native", "p")) }
        try {
            runBlocking { loadConfigLambda() }
            shadowOf(Looper.getMainLooper()).idle()
            val logged = { key: String -> ShadowLog.getLogs().map { it.msg }.filter { it.startsWith(" $key") } }
            for ((key, ends) in listOf("scene_slot" to listOf<Boolean?>(), "other_slot" to listOf<Boolean?>(true))) {
                val (activity, _) = host(26)
                val model = ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
                model.setSceneInfo(ParcelablePayload(26, emptyList(), key, "", ""))
                val answers = mutableListOf<Boolean?>()
                model.loadAd(activity, ValueConsumer { answers.add(it) })
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(ends, answers)
                val statuses = if (ends.isEmpty()) listOf("LOAD_SUCCESS", "LOAD_END") else listOf("ERROR")
                assertEquals(listOf(" $key") + statuses.map { " $key$it" }, logged(key))
            }
        } finally {
            SplashAdController.instance.value = null
            ConfigHolder.get().adConfig = ADConfig()
            ConfigStore.getInstance().config.set(TaggedValue(0))
        }
    }
}
