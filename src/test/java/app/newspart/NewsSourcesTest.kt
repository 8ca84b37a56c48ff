package app.newspart

import android.os.Looper
import app.ad.sdk.click.BaiduNewsSource
import app.ad.sdk.click.News360Impl
import okhttp3.mockwebserver.MockWebServer
import app.functional.TaggedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsDataService
import app.transition.model.ChannelConfig
import app.transition.model.PageInfo
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.RequestConfig
import java.lang.reflect.Proxy

/** The news sources: the Baidu content source behind the news cache's tabs and pages, and its search cache. */
@RunWith(RobolectricTestRunner::class)
class NewsSourcesTest {

    @Before
    fun setUp() {
        RequestConfig.value.pending.value = null
        RequestConfig.value.autoRetry = true
        NativeCPUManager.source = null
    }

    @After
    fun tearDown() {
        RequestConfig.value.pending.value = null
        NativeCPUManager.source = null
    }

    private fun item(title: String): IBasicCPUData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, m, _ ->
            when (m.name) {
                "getTitle" -> title
                "getType" -> "news"
                "isNeedDownloadApp" -> false
                "getScore" -> 0.0
                else -> null
            }
        } as IBasicCPUData

    /** Runs [block] off the main thread, letting the main looper deliver the SDK's callback meanwhile. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { job.await() }
    }

    private fun useBaiduChannel(appSid: String) {
        // The kind-1 scheme is a hidden string, which the decoder stand-ins give as "".
        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("", appSid))
    }

    @Test
    fun baiduChannelFillsTheNewsCacheTabsAndFirstPage() {
        useBaiduChannel("app-sid")
        val requests = mutableListOf<Pair<String, Int>>()
        NativeCPUManager.source = NativeCPUManager.ContentSource { sid, _, page, channel ->
            requests += sid to page
            assertEquals(1022, channel)
            (1..3).map { item("title$it") }
        }
        val tabIndex = NewsDataService.instance.currentTabIndex()
        assertEquals(1, tabIndex)

        val tabs = await { NewsCacheManager.instance.cacheTab(tabIndex) }!!
        assertEquals(12, tabs.size)
        val items = await { NewsCacheManager.instance.cacheLoad(tabIndex, tabs[0].key) }!!

        assertEquals(listOf("title1", "title2", "title3"), items.map { it.url })
        assertEquals(listOf("app-sid" to 1), requests)
    }

    @Test
    fun baiduChannelWithoutAppIdOrOfAnotherKindLoadsNothing() {
        NativeCPUManager.source = NativeCPUManager.ContentSource { _, _, _, _ -> listOf(item("never")) }
        val source = BaiduNewsSource.instanceProvider.value

        useBaiduChannel("")
        val noSid = await { source.fetchNewsPage("7", 1) }
        assertEquals(1, noSid.code)
        assertNull(noSid._value)

        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("other", "app-sid"))
        assertTrue(NewsDataService.instance.source is News360Impl)
        assertEquals(1, await { source.fetchCategoryNews(1) }.code)
    }

    /**
     * A channel of kind 0 reads the news server through the 360 source; its requests go through the shared Retrofit
     * factory, whose header name is hidden, so they stop before the server: no channels, and a page fails.
     */
    @Test
    fun newsServerChannelUsesThe360SourceWhichStopsAtTheHiddenHeader() {
        val server = MockWebServer()
        server.start()
        try {
            News360Impl.baseUrl = server.url("/").toString()
            RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("other", "").also { it.title = "lsn" })
            assertEquals(0, NewsDataService.instance.currentTabIndex())
            assertTrue(NewsDataService.instance.source is News360Impl)

            assertNull(await { NewsCacheManager.instance.cacheTab(0) })
            val page = await { News360Impl.instanceLazy.value.fetchNewsPage("7", 1) }
            assertEquals(1, page.code)
            assertNull(page._value)
            assertEquals(0, server.requestCount)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun searchResultsAreKeptOnlyWhileRetryIsOn() {
        val source = BaiduNewsSource.instanceProvider.value
        val pages = listOf(PageInfo().also { it.url = "kept" })

        assertTrue(await { source.addSearchHistory("q", pages) })
        assertEquals(pages, await { source.searchNews("q") })

        RequestConfig.value.autoRetry = false
        assertEquals(emptyList<PageInfo>(), await { source.searchNews("q") })
        assertEquals(false, await { source.addSearchHistory("q2", pages) })
    }
}
