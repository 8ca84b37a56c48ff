package app.networkpart

import app.ad.sdk.click.CacheFiles
import app.net.retrofit.HttpService
import app.net.retrofit.RetrofitFactory
import app.news.data.impl.config.NewsConfigRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.config.online.OnlineConfig
import app.netcheck.viewmodel.GetTaskDataFirstStep
import app.netcheck.viewmodel.NetworkTestViewModel
import app.netcheck.viewmodel.getTaskDataThirdStep
import app.start.startWorkManager
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import app.proxy.cache.AppProxy
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Keeps the speed test file's address in the online config (under its hidden key, ""), served by the test server. */
    private fun serveSpeedTestConfig() {
        startWorkManager()
        OnlineConfig.baseUrl = server.url("/").toString()
        AppProxy.config.appKey = "key1"
        val urls = """{\"wifiUrl\":\"${server.url("/speed.bin")}\"}"""
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"params":{"":"$urls"}}}"""))
        OnlineConfig.update(true)
        waitFor { OnlineConfig.getString("").isNotEmpty() }
        assertEquals("/appCfg/v31", server.takeRequest(5, TimeUnit.SECONDS)?.requestUrl?.encodedPath)
    }

    /** Runs the speed test's download step in its view model, hosted by an activity. */
    private fun runDownloadStep(model: NetworkTestViewModel): Boolean? {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var done: Boolean? = null
        model.viewModelScope.launch { done = model.getTaskDataThirdStep(host) }
        waitFor { done != null }
        return done
    }

    /** Speed test: the ping step (its command is hidden, so no reply: -1), then the download from the configured
     *  server, reported as bytes per second, and the task progress; a download that fails reports the error (code -1)
     *  and its step still ends. */
    @Test
    fun speedTestPingsMeasuresTheDownloadAndReportsAFailure() {
        val model = NetworkTestViewModel()
        runBlocking { assertTrue(GetTaskDataFirstStep(model).invoke()) }
        waitFor { model.resultLiveData.value != null }
        assertEquals(-1, model.resultLiveData.value)

        serveSpeedTestConfig()
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(512 * 1024))))
        assertEquals(true, runDownloadStep(model))
        assertEquals("/speed.bin", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        val speed = model.delayLiveData.value!!
        assertEquals(0, speed.code)
        assertTrue((speed.value ?: 0L) > 0L)
        assertEquals(60f, model.speedLiveData.value)

        // OkHttp retries a dropped connection: every attempt is dropped
        repeat(3) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) }
        val failing = NetworkTestViewModel()
        assertEquals(true, runDownloadStep(failing))
        assertEquals(-1, failing.delayLiveData.value!!.code)
    }
}
