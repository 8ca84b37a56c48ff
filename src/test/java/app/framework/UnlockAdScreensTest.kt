package app.framework

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ad.sdk.config.AppSettings
import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import ads.splash.EsContentAdViewBinding
import ads.splash.SplashAdController
import app.ad.model.AdStateResult
import app.ad.model.AdViewInfo
import app.ad.source.config.AdSlot
import app.feature.core.ui.res.databinding.UnlockAdVideoBinding
import app.flow.fragment.PathRequest
import app.flow.fragment2.FlowFragmentFactory
import app.flow.fragment2.UnlockAdVideoFragment
import app.functional.ValueConsumer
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

    /** Ad implementation as the SDK stand-ins behave: one cached slot, filled with a blank ad drawn by the slot's renderer. */
    private class BlankAds(val cached: String) : EsContentAdViewBinding {
        val consumers = mutableListOf<ValueConsumer<AdStateResult<AdSlot>>>()
        val slots = mutableListOf<AdSlot>()

        override fun bindAd(adSlot: AdSlot, host: NativeHost, consumer: ValueConsumer<AdStateResult<AdSlot>>): HostCallback? {
            val parent = host.getParent()!!
            val info = AdViewInfo(1, "", "", View(parent.context), 1, null, "", "", null)
            parent.addView(adSlot.group!!.createView(parent.context, parent, info))
            consumers.add(consumer)
            slots.add(adSlot)
            consumer.accept(AdStateResult(adSlot, AdStatus.LOAD_SUCCESS, ""))
            return null
        }

        fun report(status: AdStatus) = consumers.last().accept(AdStateResult(slots.last(), status, ""))

        override fun loadAd(slotId: String, consumer: ValueConsumer<AdStateResult<AdSlot>>) = false
        override fun showAd(scrollable: Boolean) = false
        override fun hasAd(slotId: String) = slotId == cached
    }

    private val ads = BlankAds("unlock_slot")
    private var taskRuns = 0
    private val task = object : Task {
        override fun run() {
            taskRuns++
        }
    }

    @Before
    fun setUp() {
        startWorkManager()
        SplashAdController.instance.value = ads
        // The full-screen ad's animation name is a hidden string (""): Lottie serves it from its cache, as it would the real asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
    }

    @After
    fun tearDown() {
        SplashAdController.instance.value = null
    }

    private fun route(title: String) = AppSettings.Route2().apply { this.title = title }

    private fun factory() = FlowFragmentFactory(PathRequest(FlowPath("from", "style", listOf("step"))))

    /** Unlock page: the factory makes it for a cached ad; hosted, it shows the ad after 1 s, and closes on close (ending the step) or on failure. */
    @Test
    fun unlockPageShowsTheCachedAdThenClosesOnCloseOrFail() {
        for (status in listOf(AdStatus.CLOSE, AdStatus.ERROR)) {
            taskRuns = 0
            val page = factory().createFragment(route("unlock_slot"), task) as UnlockAdVideoFragment
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val container = (page.binding as UnlockAdVideoBinding).adContainer
            assertEquals(0, container.childCount)

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(1, container.childCount)
            assertEquals("unlock_slot", ads.slots.last().slotId)
            assertFalse(activity.isFinishing)

            ads.report(status)
            assertTrue(activity.isFinishing)
            assertEquals(if (status == AdStatus.CLOSE) 1 else 0, taskRuns)
        }
    }

    /** With no ad cached for the route the factory ends the step and throws. */
    @Test
    fun factoryThrowsWithoutACachedAd() {
        assertThrows(AdsException::class.java) { factory().createFragment(route("other_slot"), task) }
        assertEquals(1, taskRuns)
    }

    /** Native-ad cell: binding a tile hosts its ad in the cell (default renderer) and hands the ad's states to the listener. */
    @Test
    fun nativeAdAdapterBindsAnAdCell() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()
        val adapter = NativeAdAdapter(activity, ValueConsumer { statuses.add(it) })
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity)) as NativeAdAdapter.AdViewHolder
        adapter.onBindViewHolder(holder, TileKey("cell_slot", null))
        assertEquals(1, holder.container.childCount)
        assertEquals("cell_slot", ads.slots.last().slotId)
        assertEquals(listOf(AdStatus.LOAD_SUCCESS), statuses)
    }
}
