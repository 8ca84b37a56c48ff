package app.lottery

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.mc.cpyr.module_player.PlayState
import lottery.state.VideoPlayerController
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.FragmentActivity
import app.lottery.sdk.service.LotteryManager
import lottery.animation.lifecycle.AnimationEvent
import lottery.animation.lifecycle.GroupAnimation
import app.lottery.sdk.service.TimeService
import app.phrase.model.impl.WallpaperStoreImpl
import app.index.detail.Checkpoint
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import app.start.assertStop
import app.start.startWorkManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LotteryServiceTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() = server.shutdown()

    private fun timeService(body: String): TimeService {
        server.enqueue(MockResponse().setBody(body))
        server.start()
        return TimeService.getInstance().apply { url = server.url("/time").toString() }
    }

    /**
     * The server time comes in milliseconds under data.t and is handed on in seconds; a reply without data hands on no
     * time: fetchSeconds stops at the missing data (a NullPointerException of its own `data!!`).
     */
    @Test
    fun serverTimeInSeconds() {
        val service = timeService("""{"api":"time","v":"1.0","ret":["SUCCESS"],"data":{"t":"1700000000123"}}""")
        assertEquals("1700000000", service.fetchSeconds())
        assertEquals("/time", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"api":"time","v":"1.0","ret":["FAIL"]}"""))
        assertStop(NullPointerException::class.java, TimeService::class.java.name, "fetchSeconds") { service.fetchSeconds() }
        assertEquals("/time", server.takeRequest().path)
    }

    /** The manager opens its cloud session once: a second init keeps the same session. */
    @Test
    fun managerOpensSessionOnce() {
        val manager = LotteryManager.getInstance()
        manager.init()
        val session = manager.session
        assertNotNull(session)
        manager.init()
        assertSame(session, manager.session)
        assertSame(manager.request, session!!.credential)
    }

    /** The idiom game's checkpoint is kept: a fresh store reads it back; with none stored it starts at 0. */
    @Test
    fun gameCheckpointIsKept() {
        assertEquals(0, WallpaperStoreImpl().loadState().major)
        WallpaperStoreImpl().saveState(Checkpoint(major = 3, minor = 2, millis = 42L))
        assertEquals(Checkpoint(3, 2, 42L), WallpaperStoreImpl().loadState())
    }

    /** A lifecycle animator reports its start, and its host's destruction cancels and releases it. */
    @Test
    fun animatorStopsWithItsHost() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val events = mutableListOf<AnimationEvent?>()
        val animation = GroupAnimation(host.get()) { it.observeForever { event -> events.add(event) } }
        animation.animate(View(host.get()), 1000L, 1f, 1.1f, 1f)
        assertTrue(events.single()!!.isStart())
        host.pause().stop().destroy()
        assertTrue(events.last()!!.isEnd())
        assertTrue(events.any { it is AnimationEvent.CancelEvent })
        assertNull(animation.animatorSet)
    }

    private fun playInHost(path: String): Triple<ActivityController<FragmentActivity>, VideoPlayerController, MutableList<PlayState>> {
        server.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val player = VideoPlayerController(host.get(), host.get())
        val states = mutableListOf<PlayState>()
        player.playUrl(FrameLayout(host.get()), server.url(path).toString()) { live ->
            live.observeForever { states.add(it.playState) }
        }
        val deadline = System.currentTimeMillis() + 5000
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return Triple(host, player, states)
    }

    /** The video player loads its url in its container (buffering, then ready with its view shown); its host's pause pauses it and its end releases it. */
    @Test
    fun videoPlayerFollowsItsHost() {
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(4096))))
        val (host, player, states) = playInHost("/clip.mp4")
        assertEquals(listOf(PlayState.BUFFERING, PlayState.READY), states)
        assertNotNull(player.playerView.parent)
        host.pause()
        assertEquals(PlayState.PAUSE, states.last())
        host.stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayState.COMPLETE, states.last())
        assertTrue(player.player.released)
    }

    /** A url that can't be read ends in an error, and the player's view stays out of the container. */
    @Test
    fun unreadableVideoEndsInError() {
        server.enqueue(MockResponse().setResponseCode(404))
        val (_, player, states) = playInHost("/missing.mp4")
        assertEquals(listOf(PlayState.BUFFERING, PlayState.ERROR), states)
        assertNull(player.playerView.parent)
    }
}
