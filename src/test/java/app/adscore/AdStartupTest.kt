package app.adscore

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import ads.config.helper.loadConfigLambda
import ads.cpu.feed.SdkInitializer
import ads.splash.SplashAdController
import adsdk.platform.core.config.holder.ConfigHolder
import app.ad.impl.ActivityTracker
import app.ad.impl.AdSdkImpl
import app.core.ads.splash.config.store.ConfigStore
import app.ad.loader2.AdLoaderManager
import app.main.MainActivity
import app.screen.lifecycle.LifecycleState
import app.start.startWorkManager
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's foreground tracking and the ad SDK start-up that waits on it, in a JVM of their own (the activity count,
 * the activity tracker and the preload's once-only flag live in singletons).
 */
@RunWith(RobolectricTestRunner::class)
class AdStartupTest {

    @Before
    fun setUp() = startWorkManager()

    /** The app's foreground tracking marks the app in the foreground while an activity is started, and out of it after. */
    @Test
    fun foregroundFollowsStartedActivities() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        assertEquals(true, LifecycleState.getInstance().foreground.value)
        controller.pause().stop()
        assertEquals(false, LifecycleState.getInstance().foreground.value)
        controller.start()
        assertEquals(true, LifecycleState.getInstance().foreground.value)
        controller.pause().stop().destroy()
    }

    /**
     * Ad SDK start-up: created as androidx.startup does, the initializer waits on the foreground behind its hidden-call
     * gate, so nothing is installed when the main screen comes up; its init() (reached by its class) installs the
     * pipeline and the activity tracker. With the positions loaded as the app's start loads them, the main screen's
     * next resume starts the preload, which 5 s later sends the configured source's load to the ad SDK.
     */
    @Test
    fun adStartupInstallsThePipelineAndPreloadsAfterTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        AdInitializer().create(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, LifecycleState.getInstance().foreground.value)
            assertNull(SplashAdController.sdk.adSdk)

            AdInitializer().init()
            assertTrue(SplashAdController.sdk.adSdk is AdSdkImpl)
            ConfigHolder.get().adConfig = ADConfig().apply {
                positions = listOf(ADConfig.Position("pre_slot", "native", "pre_position"))
            }
            ConfigStore.getInstance().defaultKeys = listOf("pre_slot")
            runBlocking { loadConfigLambda() }
            assertFalse(ActivityTracker.instance.initialized.get())

            main.pause().resume()
            assertTrue(ActivityTracker.instance.initialized.get())
            val loaders = AdLoaderManager.instance.loaderCache
            assertFalse(loaders.containsKey("pre_slot"))
            for (i in 0 until 400) {
                if (loaders.containsKey("pre_slot")) break
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(loaders.containsKey("pre_slot"))
        } finally {
            main.pause().stop().destroy()
        }
    }

    /**
     * Content SDK start (the news pages' and hot list's SDK): the server token's task class is a hidden name, so the
     * SDK starts under its default config; its result reaches initResult.
     */
    @Test
    fun contentSdkStartPostsItsResult() {
        SdkInitializer.initSdk(RuntimeEnvironment.getApplication(), "server-token")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, SdkInitializer.initResult.value)
    }
}
