package app.start

import android.os.Looper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupCallbacksTest {

    @Before
    fun setUp() = startWorkManager()

    /** The Application sets up its delegate, runs the start-up callbacks and starts the proxy 3 s later. */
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
    }
}
