package app.start

import android.os.Looper
import app.ad.model.AdStateResult
import app.main.MainActivity
import app.splash.ad.data.model.store.ConfigStore
import app.ui.launch.LaunchActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStateTest {

    @Before
    fun setUp() = startWorkManager()

    /** A splash ad state that is not final keeps the splash; a closed ad ends it and the main screen opens. */
    @Test
    fun closedAdEndsSplash() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        ConfigStore.getInstance().state.value = AdStateResult(Unit, AdStatus.SHOW_SUCCESS, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertFalse(launcher.isFinishing)

        ConfigStore.getInstance().state.value = AdStateResult(Unit, AdStatus.CLOSE, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }
}
