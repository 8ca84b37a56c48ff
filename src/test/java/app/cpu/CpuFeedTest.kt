package app.cpu

import ad.sdk.config.SdkConfig
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.boot.task.RouteKlService
import app.cache.disk.NewsFeedListFragment
import app.cache.disk.NewsFeedTabFragment
import app.cache.disk.R
import app.cpu.ads.model.ChannelProvider
import app.cpu.ads.model.NativeCpuAdAdapter
import app.feed.fragment.FragmentProvider
import app.start.startWorkManager
import app.ui.tilekey.TileKey
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.google.gson.Gson
import java.lang.reflect.Proxy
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

/** The news feed's content-SDK channels: each channel's list loads its items from the Baidu content SDK. */
@RunWith(RobolectricTestRunner::class)
class CpuFeedTest {

    private val clicked = ArrayList<String>()

    @Before
    fun setUp() {
        startWorkManager()
        RouteKlService().init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        NativeCPUManager.source = null
    }

    private fun item(title: String, type: String): IBasicCPUData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, m, _ ->
            when (m.name) {
                "getTitle" -> title
                "getType" -> type
                "getAuthor" -> "from-$title"
                "getUpdateTime" -> "today"
                "getContentClickUrl" -> "http://localhost/$title"
                "getThumbUrl" -> ""
                "handleClick" -> { clicked.add(title); null }
                "isNeedDownloadApp" -> false
                "getScore" -> 0.0
                else -> null
            }
        } as IBasicCPUData

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun contentSdkChannelListShowsTheSdkItemsAndAClickOpensTheItem() {
        val requests = ArrayList<String>()
        NativeCPUManager.source = NativeCPUManager.ContentSource { sid, request, page, channel ->
            requests.add("$sid/$channel/${request.lpFontSize}")
            // an item whose type is the SDK's hidden "skip" type ("") is left out of the list
            listOf(item("First", "news"), item("Skipped", ""), item("Second", "news"))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the app's content-SDK config as the online config serves it (its kind is the hidden primary one: "")
        val config = Gson().fromJson("""{"appid":"app-sid"}""", SdkConfig::class.java)
        val tab = FragmentProvider(null, activity, true, false).loadFragment(config, false).blockingFirst() as NewsFeedTabFragment
        assertTrue(tab.presenter is ChannelProvider)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the channel list") { tab.childFragmentManager.fragments.any { it is NewsFeedListFragment && it.view != null } }
        val list = tab.childFragmentManager.fragments.first { it is NewsFeedListFragment } as NewsFeedListFragment
        waitFor("the content rows") { list.adapter.itemCount > 0 }

        // the first channel (1022) of the app's content id, with the landing-page font size
        assertEquals("app-sid/1022/${CpuLpFontSize.EXTRA_LARGE}", requests.first())
        val data = list.adapter.data.take(4)
        assertTrue(data[2] is TileKey)
        assertEquals(listOf("First", "Second"), data.filterIsInstance<NativeCpuAdAdapter>().map { it.hint.toString() })

        val recycler = list.binding.recyclerView
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Second" }
        row.performClick()
        assertEquals(listOf("Second"), clicked)
    }
}
