package app.newspart

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.cache.DownloadCallback
import app.cache.disk.DiskCache
import app.common.support.base.data.store.DownloadIdStore
import app.download.DownloadService
import app.hotwords.api.HotwordsApi
import app.net.HttpClientFactory
import app.start.startWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The news part's services: the downloader, the download-with-progress callback, the hot-words API, the feed's disk cache. */
@RunWith(RobolectricTestRunner::class)
class NewsServicesTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startWorkManager()
        // the stand-in DownloadManager numbers downloads from 0, a device from 1: take id 0 with another download
        context.getSystemService(DownloadManager::class.java)!!.enqueue(DownloadManager.Request(Uri.parse("http://localhost/other")))
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The downloader hands a new file to the system DownloadManager (into public Downloads) and tips; asked again for
     * it once finished, it opens the file rather than downloading it twice.
     */
    @Test
    fun downloaderEnqueuesOnceThenOpensFinishedFile() {
        val service = DownloadService()
        service.init(context)
        service.download("http://localhost/files/app.apk?v=2")
        idleMain()

        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(2, manager.requestCount)
        assertNotNull(ShadowToast.getLatestToast())
        // the file's name (a hidden prefix and digest, "") keeps the system's download id
        val id = DownloadIdStore.idCache().findId("").blockingGet().toLong()
        val request = shadowOf(manager.getRequest(id))
        assertTrue(request.destination.toString().endsWith("app.apk"))

        request.status = DownloadManager.STATUS_SUCCESSFUL
        service.download("http://localhost/files/app.apk?v=2")
        assertEquals(2, manager.requestCount)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().endsWith("app.apk"))
    }

    /** The download-complete broadcast (its action and extra are hidden strings, "") opens the finished file. */
    @Test
    fun completionBroadcastOpensFinishedFile() {
        val service = DownloadService()
        service.init(context)
        service.download("http://localhost/files/doc.pdf")
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        val id = DownloadIdStore.idCache().findId("").blockingGet().toLong()
        shadowOf(manager.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL

        context.sendBroadcast(Intent("").putExtra("", id))
        idleMain()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().endsWith("doc.pdf"))
    }

    /** A file download writes the whole body to the file and reports its progress, the last report at 100 % and done. */
    @Test
    fun downloadCallbackWritesFileAndReportsProgress() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("0123456789"))
        server.start()
        try {
            val file = File(context.cacheDir, "wallpaper.bin")
            val reports = ArrayList<Pair<Int, Boolean>>()
            val done = CountDownLatch(1)
            OkHttpClient().newCall(Request.Builder().url(server.url("/w.jpg")).build())
                .enqueue(DownloadCallback(file, ByteArray(4), Ref.IntRef()) { percent, finished ->
                    synchronized(reports) { reports.add(percent to finished) }
                    if (finished) done.countDown()
                })
            assertTrue(done.await(10, TimeUnit.SECONDS))
            assertEquals("0123456789", file.readText())
            val seen = synchronized(reports) { reports.toList() }
            assertEquals(100 to true, seen.last())
            assertTrue(seen.dropLast(1).all { !it.second && it.first < 100 })
            assertEquals(seen.map { it.first }.sorted(), seen.map { it.first })
        } finally {
            server.shutdown()
        }
    }

    /**
     * The hot-words API fetches the hot-search list from its server (its host is a setting; its endpoint is a fixed
     * address, which the API's own builder hook points at the test's server).
     */
    @Test
    fun hotwordsApiReadsTheHotList() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"success":1,"result":{"topwords":[{"keyword":"rain","searches":120},{"keyword":"snow","searches":80}]}}"""))
        server.start()
        HotwordsApi.host = server.url("/").toString()
        HttpClientFactory.retrofitHook = HttpClientFactory.RetrofitHook { _, builder ->
            builder.client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().url(server.url(chain.request().url.encodedPath)).build())
            }.build())
        }
        try {
            val response = HotwordsApi.api.getHotspot().blockingFirst()
            assertEquals(listOf("rain", "snow"), response.result!!.topwords!!.map { it.keyword })
            assertEquals("/mobile_v2/buzz/hotspot", server.takeRequest().path)
        } finally {
            HttpClientFactory.retrofitHook = null
            server.shutdown()
        }
    }

    /** The feed's disk cache keeps each value in a file under its key, read back by a later cache; an unknown key fails. */
    @Test
    fun diskCacheKeepsValuesInFiles() {
        DiskCache(context).put("tabs", """[{"name":"news"}]""")

        assertEquals("""[{"name":"news"}]""", DiskCache(context).get("tabs"))
        assertThrows(NoSuchElementException::class.java) { DiskCache(context).get("pages") }
    }

}
