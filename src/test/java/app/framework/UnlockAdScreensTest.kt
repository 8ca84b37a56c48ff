package app.framework

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ad.sdk.config.AppSettings
import ads.splash.SplashAdController
import app.feature.core.ui.res.databinding.UnlockAdVideoBinding
import app.flow.fragment.PathRequest
import app.flow.fragment2.FlowFragmentFactory
import app.flow.fragment2.UnlockAdVideoFragment
import app.functional.ValueConsumer
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.listener.Task
import app.start.startWorkManager
import app.ui.ad.NativeAdAdapter
import app.ui.tilekey.TileKey
import com.airbnb.lottie.LottieCompositionFactory
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnlockAdScreensTest {

    private var taskRuns = 0
    private val task = object : Task {
        override fun run() {
            taskRuns++
        }
    }

    @Before
    fun setUp() {
        startWorkManager()
        startAdPipeline("unlock_slot" to "native", "cell_slot" to "native")
        // The full-screen ad's animation name is a hidden string (""): Lottie serves it from its cache, as it would the real asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
    }

    @After
    fun tearDown() = stopAdPipeline()

    private fun route(title: String) = AppSettings.Route2().apply { this.title = title }

    private fun factory() = FlowFragmentFactory(PathRequest(FlowPath("from", "style", listOf("step"))))

    /**
     * The flow preloads the unlock route's ad over the app's pipeline: the SDK stand-in loads it (LOAD_SUCCESS,
     * LOAD_END), but the pipeline keeps no ad for the key (its preload releases the ad it takes, and nothing fills the
     * pool's cache), so the factory finds no cached ad, ends the step and throws (211).
     */
    @Test
    fun factoryEndsTheStepAsNoPreloadedAdIsKept() {
        val states = mutableListOf<AdStatus>()
        assertTrue(SplashAdController.instance.loadAd("unlock_slot", ValueConsumer<AdStateResult<AdSlot>> { states.add(it.status) }))
        for (i in 0 until 100) {
            if (AdStatus.LOAD_END in states) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), states)
        assertEquals(211, assertThrows(AdsException::class.java) { factory().createFragment(route("unlock_slot"), task) }.code)
        assertEquals(1, taskRuns)
    }

    /**
     * Unlock page, as the factory makes it for a cached ad (with the factory's callbacks): hosted, it asks the
     * pipeline for its ad after 1 s and shows the SDK stand-in's blank ad in its container, and stays (the stand-in
     * reports no close or failure, which would close it); a tap on its cover closes it.
     */
    @Test
    fun unlockPageShowsItsAdAndClosesOnItsCover() {
        val path = FlowPath("from", "style", listOf("step"))
        val page = UnlockAdVideoFragment.newInstance("unlock_slot", path, FlowFragmentFactory.FlowActionCallbacks(task, path))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.binding as UnlockAdVideoBinding
        assertEquals(0, binding.adContainer.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (i in 0 until 100) {
            if (binding.adContainer.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, binding.adContainer.childCount)
        assertFalse(activity.isFinishing)

        binding.ivCover.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(0, taskRuns)
    }

    /** Native-ad cell: binding a tile hosts the stand-in's ad in the cell (default renderer) and hands the ad's states to the listener. */
    @Test
    fun nativeAdAdapterBindsAnAdCell() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()
        val adapter = NativeAdAdapter(activity, ValueConsumer { statuses.add(it) })
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity)) as NativeAdAdapter.AdViewHolder
        adapter.onBindViewHolder(holder, TileKey("cell_slot", null))
        for (i in 0 until 100) {
            if (holder.container.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, holder.container.childCount)
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), statuses)
    }
}
