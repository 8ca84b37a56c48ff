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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
