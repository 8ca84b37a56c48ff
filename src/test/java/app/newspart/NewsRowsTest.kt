package app.newspart

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ads.cpu.feed.SdkInitializer
import app.functional.TaggedValue
import app.start.startWorkManager
import app.functional.ValueConsumer
import app.main.news.feed.binding.NewsItemViews
import app.main.news.feed.binding.NewsVideoItemViews
import app.news.data.impl.databinding.NewsImageBinding
import app.news.data.impl.databinding.NewsImage3Binding
import app.main.feature.news.databinding.NewsAdBinding
import support.adapter.ItemAdapter
import app.news.multi.NewsMultiViewModel
import app.news.multi.NewsMultiViewModelFactory
import app.news.single.ui.NewsSingleFragment
import app.transition.model.ChannelConfig
import app.transition.model.KeyValue
import app.transition.model.PageInfo
import androidx.databinding.ViewDataBinding
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.RequestConfig
import java.lang.reflect.Proxy

/** The news rows of a channel list (each item shows in the row of its type; a click hands the item on) and the content-SDK news page. */
@RunWith(RobolectricTestRunner::class)
class NewsRowsTest {

    @Before
    fun setUp() {
        startWorkManager()
    }

    @After
    fun tearDown() {
        RequestConfig.value.pending.value = null
        RequestConfig.value.active = false
        NativeCPUManager.source = null
    }

    private fun item(title: String, type: String, images: List<String>?, thumb: String? = null): IBasicCPUData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, m, _ ->
            when (m.name) {
                "getTitle" -> title
                "getAuthor" -> "from-$title"
                "getType" -> type
                "getImageUrls" -> images
                "getThumbUrl" -> thumb
                "isNeedDownloadApp" -> false
                "getScore" -> 0.0
                else -> null
            }
        } as IBasicCPUData

    @Test
    fun channelListShowsTextImageAndVideoRowsAndAClickHandsOnTheItem() {
        // A Baidu channel (its kind-1 scheme is a hidden string: ""); the video kind is hidden too ("").
        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("", "app-sid"))
        RequestConfig.value.active = true
        NativeCPUManager.source = NativeCPUManager.ContentSource { _, _, _, _ ->
            listOf(
                item("plain", "news", null),
                item("picture", "news", listOf("http://localhost/a.png")),
                item("clip", "", null, "http://localhost/v.png"),
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicked = ArrayList<PageInfo>()
        ViewModelProvider(activity, NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
            .itemHandler = ValueConsumer { clicked.add(it) }
        val fragment = NewsSingleFragment.newInstance(KeyValue("hot", "1022"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.binding.recyclerView
        val end = System.currentTimeMillis() + 10_000
        while (list.childCount < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        assertEquals(3, list.childCount)
        @Suppress("UNCHECKED_CAST") fun <B : ViewDataBinding> row(i: Int): B = list.getChildAt(i).tag as B

        val text = row<NewsItemViews>(0)
        assertEquals("plain", text.urlView.text.toString())
        assertEquals("from-plain", text.iconView.text.toString())
        assertEquals("picture", row<NewsImageBinding>(1).titleView.text.toString())
        val video = row<NewsVideoItemViews>(2)
        assertEquals("clip", video.urlView.text.toString())
        assertTrue(video.imageView.visibility == View.VISIBLE)

        list.getChildAt(1).performClick()
        assertEquals(listOf("picture"), clicked.map { it.url })

        // Kinds 4 (three images) and 5 (ad card) come only under hidden type names: such items handed to the list
        // show in their rows; the ad card's close hides it.
        val adapter = list.adapter as ItemAdapter
        list.itemAnimator = null
        adapter.items = listOf(PageInfo().apply { type = 4; url = "three"; tags = listOf("a", "b", "c") },
            PageInfo().apply { type = 5; url = "card" }, PageInfo().apply { type = 4; url = "one"; tags = listOf("a") })
        adapter.notifyDataSetChanged()
        fun relayout() { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000) }
        relayout()
        assertEquals("three", row<NewsImage3Binding>(0).titleView.text.toString())
        assertEquals(View.VISIBLE, row<NewsImage3Binding>(0).imageContainer.visibility)
        assertEquals("card", row<NewsAdBinding>(1).urlView.text.toString())
        // a three-image item with fewer images shows the ones it has
        assertEquals("one", row<NewsImage3Binding>(2).titleView.text.toString())
        row<NewsAdBinding>(1).clickView.performClick()
        relayout()
        assertEquals(View.GONE, row<NewsAdBinding>(1).titleView.visibility)
    }

    /**
     * The content-SDK news page: with the SDK not yet up it starts it (no user info: no category is loaded from the
     * config server), and once the SDK reports ready it joins its channel tabs to the pager.
     */
    @Test
    fun contentSdkNewsPageStartsTheSdkAndShowsItsPager() {
        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("", "app-sid"))
        SdkInitializer.initResult.value = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = app.news.detail.NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val end = System.currentTimeMillis() + 10_000
        while (SdkInitializer.initResult.value != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, SdkInitializer.initResult.value)
        assertEquals(null, page.viewModel.category)
        assertEquals(View.VISIBLE, page.binding.newsContainer.visibility)
    }
}
