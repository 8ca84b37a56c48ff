package app.newspart

import ad.sdk.config.SdkConfig
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.cache.disk.DetailItem
import app.cache.disk.NewsFeedListFragment
import app.cache.disk.NewsFeedTabFragment
import app.cache.disk.PageLoader
import app.cache.disk.R
import app.cache.disk.ServiceLocator
import app.boot.task.RouteKlService
import app.feed.fragment.FragmentProvider
import app.start.startWorkManager
import app.ui.tilekey.TileKey
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news feed: channel tabs from the news server, each channel's list of news with ad tiles, refresh and errors. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private val server = MockWebServer()
    private var messages: () -> MockResponse = { MockResponse().setResponseCode(500) }

    @Before
    fun setUp() {
        startWorkManager()
        RouteKlService().init(RuntimeEnvironment.getApplication())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.contains("getTab") -> MockResponse().setBody(
                        """{"data":[{"name":"Sport","c":"7","status":""},{"name":"Off","c":"8","status":"x"}]}""")
                    path.contains("getMsg") -> messages()
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        ServiceLocator.baseUrl = server.url("/").toString()
        ServiceLocator.categoryCache.set(null)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun page(vararg titles: String) = MockResponse().setBody(
        """{"data":{"version":"1","res":[${titles.joinToString(",") { """{"t":"$it","f":"Src","u":"http://news/$it","p":"1700000000","i":""}""" }}]}}""")

    private fun waitFor(what: String, state: () -> String = { "" }, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what ${state()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Opens the feed page the KL factory builds for a news-server config and returns its first channel's list. */
    private fun openFeed(): Pair<NewsFeedTabFragment, NewsFeedListFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val config = SdkConfig().apply { sdkType = "news" }
        val tab = FragmentProvider(null, activity, true, false).loadFragment(config, false).blockingFirst() as NewsFeedTabFragment
        assertTrue(tab.presenter is PageLoader)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the channel list", { "tabs=${tab.tabs.map { it.name }} error=${tab.binding.errorView.visibility} pages=${tab.childFragmentManager.fragments} adapter=${tab.binding.viewPager.adapter}" }) { tab.childFragmentManager.fragments.any { it is NewsFeedListFragment && it.view != null } }
        return tab to tab.childFragmentManager.fragments.first { it is NewsFeedListFragment } as NewsFeedListFragment
    }

    private fun rowTitles(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString()
    }

    @Test
    fun channelListShowsNewsFromServer() {
        messages = { page("First", "Second", "Third") }
        val (tab, list) = openFeed()
        // only the channel whose status is on becomes a tab
        assertEquals(1, tab.binding.tabLayout.tabCount)
        assertEquals(listOf("Sport"), tab.tabs.map { it.name })
        waitFor("the news rows") { list.adapter.itemCount > 0 }
        // the first page: three news items with ad tiles put in at 2 and at the end (the list may load more at once)
        val data = list.adapter.data.take(5)
        assertTrue(data[2] is TileKey && data[4] is TileKey)
        assertEquals(listOf("First", "Second", "Third"), data.filterIsInstance<DetailItem>().map { it.hint.toString() })
        val request = server.takeRequest()
        assertTrue(request.path!!.contains("getTab"))
        assertTrue(server.takeRequest().path!!.contains("ctype=7"))
        val recycler = list.binding.recyclerView
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        assertTrue(rowTitles(recycler).containsAll(listOf("First", "Second")))

        // pulling to refresh loads the first page again in place of the old one
        messages = { page("Fresh") }
        list.viewModel.fetch(true)
        waitFor("the refreshed rows") {
            list.adapter.data.filterIsInstance<DetailItem>().map { it.hint.toString() }.let { it.firstOrNull() == "Fresh" && "First" !in it }
        }
        // loading more appends the next page
        messages = { page("Older") }
        list.viewModel.fetch(false)
        waitFor("the next page") { list.adapter.data.filterIsInstance<DetailItem>().last().hint.toString() == "Older" }
        assertEquals("Fresh", list.adapter.data.filterIsInstance<DetailItem>().first().hint.toString())
    }

    @Test
    fun failedFirstPageShowsErrorViewWithAdContainer() {
        messages = { MockResponse().setResponseCode(500) }
        val (_, list) = openFeed()
        val layout = list.binding.refreshLayout
        waitFor("the error view") { layout.errorView.root.parent === layout }
        assertEquals(0, list.adapter.itemCount)
        assertTrue(layout.errorView.root.findViewById<View>(R.id.ad_container) != null)
        assertTrue(!layout.isRefreshing)
    }
}
