package app.framework

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.functional.TaggedValue
import app.news.multi.NewsMultiFragment
import app.news.single.ui.NewsSingleFragment
import app.news.ui.feed.Ids
import app.start.startWorkManager
import app.transition.model.ChannelConfig
import app.transition.model.KeyValue
import app.ui.webpage.NewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.RequestConfig

@RunWith(RobolectricTestRunner::class)
class NewsChannelTest {

    @Before
    fun setUp() {
        startWorkManager()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits (at most 10 s) for a view that an answer from off the main thread shows. */
    private fun assertShows(view: View) {
        val end = System.currentTimeMillis() + 10_000
        while (view.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(View.VISIBLE, view.visibility)
    }

    /** Hosts the news page as HotWidgetPinner makes it (newInstance), in an activity. */
    private fun host(tabIndex: Int): NewsFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsFragment.newInstance(tabIndex, "code-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun child(fragment: NewsFragment) = fragment.childFragmentManager.findFragmentById(Ids.container_layout)

    /** No channel (failed or empty state) shows the empty view; a channel of type 1 shows the single list,
     *  any other type the channel tabs; with no news both show their error/empty views. */
    @Test
    fun channelStatePicksChildFragment() {
        RequestConfig.value.pending.value = TaggedValue(-1)
        val page = host(0)
        val binding = page.binding
        assertEquals(View.VISIBLE, binding.container.visibility)
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        assertNull(child(page))

        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("news", ""))
        idle()
        val multi = child(page)
        assertTrue(multi is NewsMultiFragment)
        assertEquals(View.GONE, binding.emptyView.visibility)
        // kind 0 reads the news server (the 360 source), whose requests stop at a hidden header name: no channels
        assertShows((multi as NewsMultiFragment).binding.emptyLayout.emptyView)
        // channels handed on as the server would: a tab left for another is no longer bold
        multi.viewModel.newsList.value = TaggedValue(0, null, listOf(KeyValue("hot", "1"), KeyValue("local", "2")))
        idle()
        multi.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        assertEquals(Typeface.BOLD, (multi.binding.tabLayout.getTabAt(1)!!.customView as TextView).typeface.style)
        assertEquals(Typeface.NORMAL, (multi.binding.tabLayout.getTabAt(0)!!.customView as TextView).typeface.style)

        // The arguments' keys are hidden strings (""), so the type is set on the page as the channel host would.
        page.tabIndex = 1
        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("news", ""))
        idle()
        val single = child(page)
        assertTrue(single is NewsSingleFragment)
        assertTrue(multi.isRemoving || !multi.isAdded)
        assertShows((single as NewsSingleFragment).binding.errorLayout.errorView)

        RequestConfig.value.pending.value = TaggedValue(0, null, null)
        idle()
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
    }
}
