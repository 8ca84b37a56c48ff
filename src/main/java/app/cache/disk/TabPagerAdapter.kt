/*
 * Supplies one fragment per entry in tabs to a ViewPager2. For each position it builds host
 * parameters from the tab's code and blocks until the first ScreenConfig is emitted for them. A
 * non-empty subtitle opens a web page instead. Otherwise a NewsFeedListFragment is created,
 * injected by one of four injectors chosen from the ads flag and whether pageCache is set, then
 * given a click listener.
 */
package app.cache.disk

import ad.sdk.config.SdkConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.inject.InjectUtils
import app.cpu.ads.model.ClickDispatcher
import app.web2.WebRouter
import io.reactivex.rxjava3.core.Observable

/**
 * Tabbed menus are used with fragments ([NewsFeedListFragment]).
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<StatusResult>,
    private val fragment: Fragment,
    private val pageRegistry: SdkConfig,
    private val tabsEnabled: Boolean,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val item = tabs[position]
        val params = HostParams(
            context = fragment.requireContext(),
            name = item.code,
            config = pageRegistry,
            enabled = tabsEnabled,
        )
        // blockingFirst holds the calling thread until the first ScreenConfig arrives, and throws
        // if the source errors or completes without emitting.
        val config = Observable.create(PageEmitter<ScreenConfig>(params)).blockingFirst()
        val url = config.subtitle
        // A non-empty subtitle is used as the page URL and returns early, so no injector or click
        // listener is set up for that tab.
        if (url.isNotEmpty()) {
            return WebRouter.openPage(WebRouter.RouteParams(url = url))
        }

        val pageCache = config.pageCache
        val hasAds = config.enabled
        val hasCache = pageCache != null
        val id = config.title
        val context = config.context

        // The injector depends on the ads flag and on whether app info is present.
        val binding: PageInjector = when {
            // Example: enabled true with a pageCache gives AdsNewsEntryInjector, while enabled
            // false with a null pageCache falls through to else and gives RequestInjector.
            hasAds && hasCache -> {
                // hasCache comes from this same pageCache value, so the !! is reached only when
                // pageCache is non-null.
                val module = NewsEntry(id, InjectUtils.fromContext(context), pageCache!!.getAppIdOrEmpty())
                val adsModule = AdsModule()
                InjectUtils.checkModule(module, NewsEntry::class.java)
                AdsNewsEntryInjector(module, adsModule)
            }
            hasAds && !hasCache -> {
                val module = RequestConfig(id, InjectUtils.fromContext(context))
                val adsModule = AdsModule()
                InjectUtils.checkModule(module, RequestConfig::class.java)
                AdsRequestInjector(module, adsModule)
            }
            !hasAds && hasCache -> {
                val module = NewsEntry(id, InjectUtils.fromContext(context), pageCache!!.getAppIdOrEmpty())
                val noAdsModule = NoAdsModule()
                InjectUtils.checkModule(module, NewsEntry::class.java)
                NewsEntryInjector(module, noAdsModule)
            }
            else -> {
                val module = RequestConfig(id, InjectUtils.fromContext(context))
                val noAdsModule = NoAdsModule()
                InjectUtils.checkModule(module, RequestConfig::class.java)
                RequestInjector(module, noAdsModule)
            }
        }

        // When pageCache is set, the config's listener is wrapped in a ClickDispatcher; otherwise
        // it is used directly and may be null.
        val listener: TabClickListener? = if (hasCache) {
            ClickDispatcher(config.listener)
        } else {
            config.listener
        }

        val pageFragment = NewsFeedListFragment()
        // Injection runs before the listener is assigned, and a null listener leaves the
        // fragment's clickListener unchanged.
        binding.onReady(pageFragment)
        listener?.let { pageFragment.clickListener = it }

        return pageFragment
    }
}
