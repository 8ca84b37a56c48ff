package app.networkpart

import app.ad.sdk.click.CacheFiles
import app.net.retrofit.HttpService
import app.net.retrofit.RetrofitFactory
import app.news.data.impl.config.NewsConfigRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The factory builds a service on the given server and hands its client builder to the caller; the request then
     *  stops in the header interceptor, whose header name is hidden (""), before it reaches the server. */
    @Test
    fun serviceIsConfiguredAndStopsAtTheHiddenHeaderName() {
        server.enqueue(MockResponse().setBody("cfg"))
        var configured = false
        val service = RetrofitFactory.createService(server.url("/").toString(), HttpService::class.java) { configured = true }
        assertTrue(configured)
        assertThrows(IllegalArgumentException::class.java) {
            service.fetch(server.url("/config").toString()).execute()
        }
        assertEquals(0, server.requestCount)
    }

    /** The news config: no cached copy can be read and the fetch fails on the hidden base url, so "" comes back and
     *  nothing is cached. */
    @Test
    fun newsConfigWithoutServerGivesEmptyAndCachesNothing() {
        val repository = NewsConfigRepository()
        val result = runBlocking { repository.getTTConfig("tt_config") }
        assertEquals("", result)
        assertFalse(CacheFiles.getInstance().getCacheFile("tt_config").isFile)
    }
}
