package app.start

import android.os.Looper
import app.framework.awaitEnqueued
import app.sdk.ads.core.api.context.ActivityTracker
import app.ui.launch.LaunchActivity
import app.view.UrlImageView
import com.bumptech.glide.request.Request
import com.mc.cpyr.lib_common.http.NetworkUpdate
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import com.tz.gg.appproxy.wk.AppAliveWork
import app.config.async.ServiceLocator
import app.launch3.AppLauncher
import app.proxy.cache.AppProxy
import app.sdk.vimedia.kinetic.setup.KineticSetup
import app.support.CrashLogger
import errors.handling.callback.ErrorReporter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupCallbacksTest {

    @Before
    fun setUp() = startWorkManager()

    /**
     * The Application sets up its delegate, runs the start-up callbacks and starts the proxy 3 s later, which books
     * the first run of its workers (their unique work names are hidden, so each is looked up by its worker class).
     */
    @Test
    fun applicationRunsDelegateCallbacksAndDelayedStart() {
        assertNotNull(ErrorReporter.listener)
        assertNotNull(ServiceLocator.service.config)
        assertSame(CrashLogger.ExceptionHandler, Thread.getDefaultUncaughtExceptionHandler())
        assertTrue(KineticSetup.configCallback is AppLauncher.ConfigListener)

        assertFalse(AppProxy.isReadyToStart())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppProxy.isReadyToStart())
        listOf(
            "com.tz.gg.appproxy.wk.SdkConfigDogWork", AppAliveWork::class.java.name, ATOnlineUpdateWork::class.java.name,
            OnlineTimeWork::class.java.name, NetworkUpdate::class.java.name
        ).forEach { assertTrue(it, awaitEnqueued(it)) }
    }

    /** The activity tracker is registered as the app starts: the top-activity lookup finds the launcher once it runs. */
    @Test
    fun topActivityLookupSeesTheStartedLauncher() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertSame(launcher, ActivityTracker.getInstance().getTopActivity())
    }

    /**
     * The start sets Glide's loader as the image proxy's delegate: a picture the app's own view asks for goes to Glide,
     * which holds its request on the view and shows the loader's placeholder while it loads.
     */
    @Test
    fun picturesLoadThroughGlide() {
        val view = UrlImageView(RuntimeEnvironment.getApplication())
        view.setImageUrl(RuntimeEnvironment.getApplication().cacheDir.path + "/a.jpg")
        view.layout(0, 0, 120, 80)
        assertTrue(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) is Request)
        assertNotNull(view.drawable)
    }
}
