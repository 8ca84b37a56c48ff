package app.nettest

import app.start.assertColourStop
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.format.SizeFormatter
import app.boost.scenes.onekey.NetworkSpeedScenes
import app.boost.scenes.onekey.OneKeyLandingHelper
import app.boost.scenes.onekey.RedPacketScene
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import app.envelopetest.ui.observer.EnvelopeTestObserver
import app.config.online.OnlineConfig
import app.functional.ValueConsumer
import app.netcheck.viewmodel.NetworkTestFragment
import app.proxy.cache.AppProxy
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.start.startWorkManager
import com.airbnb.lottie.LottieCompositionFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetTestPagesTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() = server.shutdown()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The one-key scene's landing is the speed test page: it pings (hidden command: -1), downloads the test file
     *  from the address in the online config and shows the measured speed. Scene 12's own info parses a hidden colour,
     *  so the host's view model is set for the network scene (4); the page itself stops at its hidden colour in
     *  initView, after its steps have started. */
    @Test
    fun speedTestPageRunsFromItsSceneAndShowsTheSpeed() {
        OnlineConfig.baseUrl = server.url("/").toString()
        AppProxy.config.appKey = "key1"
        val urls = """{\"wifiUrl\":\"${server.url("/speed.bin")}\"}"""
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"params":{"":"$urls"}}}"""))
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(512 * 1024))))
        OnlineConfig.update(true)
        waitFor { OnlineConfig.getString("").isNotEmpty() }
        // The scene animation's asset name is hidden (""): Lottie finds it cached under "asset_"
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")

        ScenesManager.getInstance().register(NetworkSpeedScenes())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(ParcelablePayload(4, emptyList(), "", "", ""))

        assertColourStop {
            OneKeyLandingHelper().showLandingWithCallback(activity, container, ValueConsumer { })
            shadowOf(Looper.getMainLooper()).idle()
        }
        val page = activity.supportFragmentManager.fragments.single() as NetworkTestFragment
        val test = page.testViewModel
        waitFor { test.speedLiveData.value == 100f }

        assertEquals("/appCfg/v31", server.takeRequest(5, TimeUnit.SECONDS)?.requestUrl?.encodedPath)
        assertEquals("/speed.bin", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        assertEquals(-1, test.resultLiveData.value)
        val speed = test.delayLiveData.value!!
        assertEquals(0, speed.code)
        assertTrue(speed.value!! > 0L)
        assertEquals(SizeFormatter.format(speed.value!!), page.binding.speedTv.text.toString())
        assertEquals(View.VISIBLE, page.binding.taskLayout.visibility)
    }

    /** The red-packet scene's landing is the red-envelope test: it checks the five apps' hosts one by one, lists them
     *  and, once all have answered, shows 100% and hands back to the scene. The hosts and the ping command are hidden
     *  (""), so no ping runs and every check ends as failed (-1). The page stops at its hidden colours in initView,
     *  after its checks have started. */
    @Test
    fun envelopeTestPageRunsItsChecksAndShowsTheResult() {
        ScenesManager.getInstance().register(NetworkSpeedScenes())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(ParcelablePayload(4, emptyList(), "", "", ""))

        var closed: Boolean? = null
        assertColourStop {
            RedPacketScene().showLandingWithCallback(activity, container, ValueConsumer { closed = it })
            shadowOf(Looper.getMainLooper()).idle()
        }
        val page = activity.supportFragmentManager.fragments.single() as EnvelopeTestFragment
        waitFor { closed != null }

        val rows = page.viewModel.sceneItemsLiveData.value!!
        assertEquals(5, rows.size)
        assertTrue(rows.all { it.state == 2 && it.priority == -1 })
        assertEquals(5, page.bindingOf().recyclerView.adapter!!.itemCount)
        assertEquals("100%", page.bindingOf().tvProgress.text.toString())
        assertEquals(true, closed)

        // Its loading-text observer is set after the hidden colours, so it never runs; on its own, it hides the
        // shown text's layout (its "show" test is a hidden-string call whose stand-in answers false).
        page.bindingOf().includeLayout.textView.visibility = View.VISIBLE
        EnvelopeTestObserver<Boolean>(page).onChanged(false)
        assertEquals(View.INVISIBLE, page.bindingOf().includeLayout.root.visibility)
    }
}
