package app.config

import app.props.response.JsonResponseInterceptor
import app.proxy.cache.EventDispatcher
import app.start.startWorkManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonResponseInterceptorTest {
    @Before
    fun setUp() = startWorkManager()

    /** An encoded payload is replaced by its JSON; a body that isn't JSON passes unchanged and is reported at most once in 5 s. */
    @Test
    fun decodesPayloadAndReportsBadBodiesOnce() {
        val server = MockWebServer()
        val events = mutableListOf<Map<String, Any?>>()
        val sink = EventDispatcher.EventSink { _, params -> events.add(params) }
        EventDispatcher.sinks.add(sink)
        try {
            // the hidden field name is "", as the code reads it
            val payload = """{"a":1}""".encodeUtf8().base64Url()
            server.enqueue(MockResponse().setBody("""{"":"$payload"}"""))
            server.enqueue(MockResponse().setBody("not json"))
            server.enqueue(MockResponse().setBody("still not json"))
            val client = OkHttpClient.Builder().addInterceptor(JsonResponseInterceptor()).build()
            fun get() = client.newCall(Request.Builder().url(server.url("/")).build()).execute().body!!.string()

            assertEquals("""{"":{"a":1}}""", get())
            assertEquals("not json", get())
            assertEquals("still not json", get())
            assertEquals(1, events.size)
            assertEquals(true, events[0].values.contains("JSONException"))
        } finally {
            EventDispatcher.sinks.remove(sink)
            server.shutdown()
        }
    }
}
