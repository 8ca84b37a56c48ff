package app.framework

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ads.splash.SplashAdController
import adsdk.platform.core.config.holder.ConfigHolder
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.core.ads.splash.config.store.ConfigStore
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.start.startWorkManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPipelineTest {

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() {
        SplashAdController.instance.value = null
        ConfigHolder.get().adConfig = ADConfig()
        ConfigStore.getInstance().config.set(TaggedValue(0))
    }

    /**
     * The ad SDK start-up installs the project's pipeline in SplashAdController (its androidx.startup gate is a hidden
     * call, so the initializer's own init() is run): a configured slot loads the stand-in's blank ad into the host;
     * a slot the configuration lacks reports ERROR.
     */
    @Test
    fun startUpInstallsPipelineThatFillsAConfiguredSlot() {
        AdInitializer().init()
        // the ad SDK's position config, which the app's start turns into the ad-source list
        ConfigHolder.get().adConfig = ADConfig().apply { positions = listOf(ADConfig.Position("pipe_slot", "native", "pipe_position")) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for (i in 0 until 100) {
            if (ConfigStore.getInstance().sourceList != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val container = FrameLayout(activity)
        activity.setContentView(container)

        val states = mutableListOf<AdStatus>()
        val host = SplashAdController.instance.requestAdForGroup(
            "pipe_slot", container, activity, ValueConsumer<AdStateResult<AdSlot>> { states.add(it.status) }
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), states)
        assertEquals(1, container.childCount)
        host!!.close()

        val missing = mutableListOf<AdStatus>()
        assertNull(
            SplashAdController.instance.requestAdForGroup(
                "unknown_slot", container, activity, ValueConsumer<AdStateResult<AdSlot>> { missing.add(it.status) }
            )
        )
        assertEquals(listOf(AdStatus.ERROR), missing)
    }
}
