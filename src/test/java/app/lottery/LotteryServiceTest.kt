package app.lottery

import app.lottery.sdk.service.LotteryManager
import app.lottery.sdk.service.TimeService
import app.phrase.model.impl.WallpaperStoreImpl
import app.index.detail.Checkpoint
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LotteryServiceTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun timeService(body: String): TimeService {
        server.enqueue(MockResponse().setBody(body))
        server.start()
        return TimeService.getInstance().apply { url = server.url("/time").toString() }
    }

    /** The server time comes in milliseconds under data.t and is handed on in seconds. */
    @Test
    fun serverTimeInSeconds() {
        val service = timeService("""{"api":"time","v":"1.0","ret":["SUCCESS"],"data":{"t":"1700000000123"}}""")
        assertEquals("1700000000", service.fetchSeconds())
    }

    /** A reply without data is an error, not a time. */
    @Test(expected = NullPointerException::class)
    fun replyWithoutDataFails() {
        timeService("""{"api":"time","v":"1.0","ret":["FAIL"]}""").fetchSeconds()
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
}
