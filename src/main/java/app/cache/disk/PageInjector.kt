package app.cache.disk

import android.content.Context
import app.base.presenter.Presenter
import app.cpu.ads.model.CpuAdLoader

/** Sets up a news list page: its source of pages and its ad presenter. */
typealias PageInjector = FragmentCallback

/** A channel served by the news feed server. */
class RequestConfig(val id: String, val context: Context) {
    fun source(): ApiHolder.PageSource = PageLoader(id)
}

/** A channel of the content SDK (its app id given). */
class NewsEntry(val id: String, val context: Context, val appId: String) {
    fun source(): ApiHolder.PageSource = CpuAdLoader(id, context, appId)
}

class AdsModule {
    fun presenter(): Presenter = Presenter(true)
}

class NoAdsModule {
    fun presenter(): Presenter = Presenter(false)
}

class AdsNewsEntryInjector(val module: NewsEntry, val adsModule: AdsModule) : PageInjector {
    override fun onReady(fragment: NewsFeedListFragment) {
        fragment.source = module.source()
        fragment.presenter = adsModule.presenter()
    }
}

class AdsRequestInjector(val module: RequestConfig, val adsModule: AdsModule) : PageInjector {
    override fun onReady(fragment: NewsFeedListFragment) {
        fragment.source = module.source()
        fragment.presenter = adsModule.presenter()
    }
}

class NewsEntryInjector(val module: NewsEntry, val noAdsModule: NoAdsModule) : PageInjector {
    override fun onReady(fragment: NewsFeedListFragment) {
        fragment.source = module.source()
        fragment.presenter = noAdsModule.presenter()
    }
}

class RequestInjector(val module: RequestConfig, val noAdsModule: NoAdsModule) : PageInjector {
    override fun onReady(fragment: NewsFeedListFragment) {
        fragment.source = module.source()
        fragment.presenter = noAdsModule.presenter()
    }
}
