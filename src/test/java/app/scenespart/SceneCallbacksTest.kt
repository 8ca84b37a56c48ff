package app.scenespart

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.format.SizeFormatter
import app.boost.scenes.onekey.OneKeyLandingHelper
import app.boost.scenes.onekey.SingleSpeedScenes
import app.loading.dialog.NavigateLambda
import app.module.scenes.databinding.FeedLayoutIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.landing.header.LandingHeaderReportFragment
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.scenes.model.SceneItem
import app.start.startWorkManager
import app.ui.launch.LaunchActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.tencent.mmkv.MMKV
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

    /** A scene whose id is its memory in bytes (the app's scenes have hidden ids). */
    private class ReportScene : SceneLandingHelper() {
        override fun createSceneInfo() = SceneItem(78, (50L shl 20).toString(), "Memory", "", "", "", "", "")
    }

    private fun host(type: Int): Pair<FragmentActivity, FrameLayout> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(ParcelablePayload(type, emptyList(), "", "", ""))
        return activity to container
    }

    /**
     * The one-key landing's styled header is the memory report: it reads the host's scene id as its memory in bytes and
     * shows the scene's title, the size and the score. A hidden id ("") stops it (`toLong` throws).
     */
    @Test
    fun memoryReportHeaderShowsTheSceneMemoryAndScore() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        ScenesManager.getInstance().register(ReportScene())
        val (hidden, hiddenContainer) = host(26)
        assertThrows(NumberFormatException::class.java) {
            OneKeyLandingHelper().showStyledLanding(hidden, hiddenContainer, ScenesLandingStyle.SPEED)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val (activity, container) = host(78)
        // the saved report's MMKV key is hidden (""): nothing saved yet
        MMKV.defaultMMKV().encode("", 0L)
        OneKeyLandingHelper().showStyledLanding(activity, container, ScenesLandingStyle.SPEED)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single() as LandingHeaderReportFragment
        val binding = page.mBinding as FeedLayoutIds
        assertTrue(binding.tvTitle.text.startsWith("Memory"))
        assertTrue(binding.tvSize.text.startsWith(SizeFormatter.format(50L shl 20)))
        assertEquals("24", binding.tvScore.text.toString())
    }

    /** The launcher's loading callback opens its next page by a hidden route, which ARouter refuses: the launcher stays. */
    @Test
    fun launchCallbackStopsAtItsHiddenRoute() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        assertThrows(HandlerException::class.java) { NavigateLambda(launcher).invoke(0) }
        assertFalse(launcher.isFinishing)
    }
}
