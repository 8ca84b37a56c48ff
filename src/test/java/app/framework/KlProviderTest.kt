package app.framework

import ad.sdk.config.SdkConfig
import androidx.appcompat.app.AppCompatActivity
import app.boot.task.RouteKlService
import app.cache.disk.NewsFeedTabFragment
import app.cache.disk.PageSource
import app.cpu.ads.model.ChannelListProvider
import app.cpu.ads.model.ChannelProvider
import app.feed.fragment.FragmentProvider
import app.feed.fragment.FragmentRegistry
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.kl.KL
import android.view.View
import app.cache.disk.ApiHolder
import app.cache.disk.NewsItem
import app.cache.disk.R
import app.cache.disk.StatusResult
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KlProviderTest {

    @Before
    fun setUp() = startWorkManager()

    /** Fetching "/kls/kl" runs the provider's init, after which the feed loader builds the news tab page. */
    @Test
    fun klProviderInstallsNewsFeedFactory() {
        addRoute("/kls/kl", RouteType.PROVIDER, RouteKlService::class.java)
        FragmentRegistry.fragmentFactory = null

        val kl = ARouter.getInstance().build("/kls/kl").navigation() as KL
        assertTrue(kl is RouteKlService)

        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = FragmentProvider(null, owner, true, false).loadFragment(SdkConfig(), false).blockingFirst()
        assertTrue(tab is NewsFeedTabFragment)
        tab as NewsFeedTabFragment
        assertTrue(tab.presenter is ChannelProvider)
        assertTrue(tab.dataSource !is PageSource)

        val prefetched = FragmentProvider(null, owner, true, false, cacheFirst = true, prefetch = true).loadFragment(SdkConfig(), false)
            .blockingFirst() as NewsFeedTabFragment
        assertTrue(prefetched.presenter is ChannelListProvider)
        assertTrue(prefetched.dataSource is PageSource)

        // the silent (channel 0) request is refused
        FragmentProvider(null, owner, true, true).loadFragment(SdkConfig(), false).test().assertError(IllegalStateException::class.java)
    }

    /** The news tab page built by the KL factory shows its error view when the channel tabs fail to load. */
    @Test
    fun newsTabPageShowsErrorWhenChannelsFail() {
        RouteKlService().init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = FragmentProvider(null, activity, true, false).loadFragment(SdkConfig(), false).blockingFirst() as NewsFeedTabFragment
        tab.presenter = object : ApiHolder.PageSource {
            override fun loadCategories(): Observable<List<StatusResult>> = Observable.error(RuntimeException("offline"))
            override fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>> = Observable.empty()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.news_tab_error)!!.visibility)
    }
}
