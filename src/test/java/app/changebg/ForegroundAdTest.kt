package app.changebg

import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process
import androidx.fragment.app.FragmentActivity
import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import ads.splash.EsContentAdViewBinding
import ads.splash.SplashAdController
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.background.monitor.ForegroundTracker
import app.common.ui.base.page.AppState
import app.functional.ValueConsumer
import app.start.startWorkManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An activity marked for the return-to-foreground ad (no activity of the app is marked). */
class MarkedActivity : FragmentActivity(), AppState

@RunWith(RobolectricTestRunner::class)
class ForegroundAdTest {

    /** The ad SDK as its stand-ins behave: answers LOAD_SUCCESS and keeps the page each ad was asked over. */
    private val asked = mutableListOf<android.app.Activity>()
    private val ads = object : EsContentAdViewBinding {
        override fun bindAd(adSlot: AdSlot, host: NativeHost, consumer: ValueConsumer<AdStateResult<AdSlot>>): HostCallback? {
            asked.add(host.getActivity()!!)
            consumer.accept(AdStateResult(adSlot, AdStatus.LOAD_SUCCESS, ""))
            return null
        }
        override fun loadAd(slotId: String, consumer: ValueConsumer<AdStateResult<AdSlot>>) = false
        override fun showAd(scrollable: Boolean) = false
        override fun hasAd(slotId: String) = false
    }

    @Before
    fun setUp() {
        startWorkManager()
        SplashAdController.instance.value = ads
    }

    @After
    fun tearDown() {
        SplashAdController.instance.value = null
    }

    /** Puts the process in the background (or foreground), as getMyMemoryState reports it. */
    private fun importance(value: Int) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)
        shadowOf(manager as android.app.ActivityManager).setProcesses(listOf(RunningAppProcessInfo().apply { pid = Process.myPid(); importance = value }))
    }

    /** Leaves [activity] stopped with the process in the state [value], 21 s ago, then brings it back. */
    private fun <T : FragmentActivity> awayAndBack(controller: org.robolectric.android.controller.ActivityController<T>, value: Int) {
        importance(value)
        controller.pause().stop()
        ForegroundTracker.trackerHolder.value.lastBackgroundTime -= 21_000
        importance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        controller.restart().resume()
    }

    /** Return to foreground: after more than 20 s in the background the marked page asks for the ad once; an unmarked page gets none. */
    @Test
    fun markedPageShowsTheAdAfter20sInTheBackground() {
        val marked = Robolectric.buildActivity(MarkedActivity::class.java).setup()
        awayAndBack(marked, RunningAppProcessInfo.IMPORTANCE_CACHED)
        assertEquals(listOf(marked.get()), asked)
        awayAndBack(marked, RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        assertEquals(1, asked.size)

        val plain = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        awayAndBack(plain, RunningAppProcessInfo.IMPORTANCE_CACHED)
        assertEquals(1, asked.size)
    }
}
