package app.newspart

import android.os.Looper
import app.ad.sdk.click.BaiduNewsSource
import app.ad.sdk.click.News360Impl
import okhttp3.mockwebserver.MockWebServer
import app.functional.TaggedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsDataService
import app.transition.model.ChannelConfig
import app.weather.forecast.ForecastParser
import app.weather.forecast.model.OnlineConfig
import app.weather.forecast.raw.RawCurrentWeather
import app.weather.forecast.raw.RawWeatherData
import com.google.gson.Gson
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

/**
 * The news sources: the Baidu content source behind the news cache's tabs and pages, and its search cache; the weather
 * parser that turns a served forecast into the shown values.
 */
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

    private fun days(vararg values: String) = values.mapIndexed { i, v ->
        mapOf("text" to "2026-12-${17 + i}T12:00+0800", "value" to v)
    }

    @Test
    fun weatherParserTurnsServedDailyForecastIntoShownDays() {
        val served = mapOf(
            "dates" to days("晴", "小雨", "多云", "阴"),
            "dayList" to days("晴", "中雨", "多云", "阴"),
            "nightList" to days("多云", "小雪", "阴", "雾"),
            "temperatures" to List(4) { mapOf("high" to 12.6, "low" to -1.4) },
            "winds" to List(4) { mapOf("value" to mapOf("speed" to 18, "direction" to 90)) },
            "astronomy" to mapOf("sun" to List(4) { mapOf("value" to mapOf("value" to 6.4)) }),
            "indices" to listOf(mapOf("level" to mapOf("text" to "3"), "description" to mapOf("text" to "涂防晒")), null, null, null),
            "forecastIndices" to mapOf("dressing" to listOf(mapOf("text" to "冷"), null, null, null)),
            "precipitation" to List(4) { mapOf("value" to 0.35) },
        )
        val raw = Gson().fromJson(Gson().toJson(served), RawWeatherData::class.java)
        val parser = ForecastParser()

        val days = parser.parseDaily(raw).list!!
        assertEquals(4, days.size)
        val today = days[0]
        assertEquals("13" to "-1", today.maxTempText to today.minTempText)
        assertEquals(listOf("18km/h", "5.0m/s", "东风"), listOf(today.windSpeed, today.windGust, today.windDirection))
        assertEquals(6 to "高", today.uvIndex to today.uvText)
        assertEquals("12/17", today.shortDate)
        assertEquals(OnlineConfig.SUNNY, today.dayIcon)
        assertEquals("3" to "涂防晒", today.sunscreen to today.sunscreenText)
        assertEquals("冷" to "", today.dressing to today.cold)
        assertEquals("35%", today.precipitation)
        assertEquals(listOf("今天", "明天", "后天", "周日"), days.map { it.dayLabel })
        assertEquals(OnlineConfig.RAIN, days[1].dayIcon)
        assertNull(days[1].sunscreen)
        assertEquals("", days[1].dressing)

        val withNights = parser.parseHourly(raw)
        assertEquals("中雨" to "小雪", withNights[1].dayText to withNights[1].nightText)
        assertEquals(OnlineConfig.SNOW, withNights[1].nightIcon)
        assertEquals(OnlineConfig.FOG, withNights[3].nightIcon)
    }

    @Test
    fun weatherParserShowsCurrentWeatherAndClampsTheWeatherCode() {
        fun current(code: Int) = Gson().fromJson(
            """{"temperature":7.5,"text":"多云","icon":"CLOUDY","humidity":0.62,"pressure":101325,
               "wind":{"speed":36,"direction":225},"visibility":10,"feelsLike":{"value":{"value":2.2}},
               "forecast":{"weatherCode":{"code":$code},"today":{"text":"今"},"tomorrow":{},"dayAfter":{"text":"后"},"nextDay":{}}}""",
            RawCurrentWeather::class.java,
        )
        val parser = ForecastParser()

        val now = parser.parseCurrent(current(2))
        assertEquals("8", now.temperatureText)
        assertEquals("多云" to OnlineConfig.CLOUDY, now.dayText to now.dayIcon)
        assertEquals("62%", now.precipitation)
        assertEquals("101.3kPa", now.pressure)
        assertEquals(listOf("36km/h", "10.0m/s", "西南风"), listOf(now.windSpeed, now.windGust, now.windDirection))
        assertEquals(2 to "低", now.uvIndex to now.uvText)
        assertEquals("舒适", now.dressing)
        assertEquals(listOf("今", "", "后", ""), listOf(now.cold, now.ultraviolet, now.sport, now.carWash))

        assertEquals("炎热", parser.parseCurrent(current(-3)).dressing)
        assertEquals("寒冷", parser.parseCurrent(current(99)).dressing)
    }
}
