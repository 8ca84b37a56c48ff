package app.config

import android.content.Context
import android.os.Looper
import app.config.online.ConfigValues
import app.config.online.OnlineConfig
import app.config.online.OnlineConfigPostUpdate
import app.proxy.cache.AppProxy
import app.proxy.cache.EventDispatcher
import app.start.startWorkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {
    private val server = MockWebServer()
    private val events = mutableListOf<Map<String, Any?>>()
    private val sink = EventDispatcher.EventSink { _, params -> synchronized(events) { events.add(params) } }

    @Before
    fun setUp() {
        startWorkManager()
        server.start()
        OnlineConfig.baseUrl = server.url("/").toString()
        EventDispatcher.sinks.add(sink)
    }

    @After
    fun tearDown() {
        EventDispatcher.sinks.remove(sink)
        server.shutdown()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A forced update sends the signed request, keeps the reply (read by ConfigValues), a fresh cache wins, errors become events; an unreadable cache asks again. */
    @Test
    fun updateFetchesSignedConfigCachesItAndReportsErrors() {
        AppProxy.config.appKey = "key1"
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"params":{"x":"abc","":"0.25"}}}"""))
        OnlineConfig.update(true)

        val request = server.takeRequest(20, TimeUnit.SECONDS)!!
        assertEquals("/appCfg/v31", request.requestUrl!!.encodedPath)
        // hidden parameter names are "", so the signed text is the app key alone
        val value = request.requestUrl!!.queryParameter("value")!!.decodeBase64()!!.utf8()
        assertTrue(value, value.endsWith("=" + "key1".encodeUtf8().md5().hex()))

        waitFor { OnlineConfig.getString("x") == "abc" }
        assertEquals("abc", OnlineConfig.getString("x"))
        assertEquals(0.25f, ConfigValues.getFloat(), 0f)

        // the kept reply is younger than 45 min: a plain update takes it without asking the server
        OnlineConfigPostUpdate().run()
        assertEquals("", OnlineConfig.getString("x"))
        Thread.sleep(300)
        OnlineConfig.update(false)
        waitFor { OnlineConfig.getString("x") == "abc" }
        assertEquals("abc", OnlineConfig.getString("x"))
        assertEquals(1, server.requestCount)

        // a server error becomes an analytics event carrying the HTTP code
        server.enqueue(MockResponse().setResponseCode(500))
        OnlineConfig.update(true)
        waitFor { synchronized(events) { events.any { it.values.contains("500") } } }
        assertTrue(events.toString(), synchronized(events) { events.any { it.values.contains("500") } })

        // a kept reply that can't be read (an int under its key, which is hidden: "") still lets a plain update ask the server
        RuntimeEnvironment.getApplication().getSharedPreferences("app_state", Context.MODE_PRIVATE).edit().putInt("cfg_data_", 1).commit()
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"params":{"x":"abc"}}}"""))
        val asked = server.requestCount
        OnlineConfig.update(false)
        waitFor { server.requestCount > asked }
        assertEquals(asked + 1, server.requestCount)
    }
}
