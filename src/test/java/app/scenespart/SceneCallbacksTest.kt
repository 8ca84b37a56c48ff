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
}
