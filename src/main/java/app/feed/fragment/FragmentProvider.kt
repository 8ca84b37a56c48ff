/*
 * Produces feed fragments as RxJava observables. loadFragment asks the factory held in
 * FragmentRegistry for a fragment and emits it once. It emits an error instead when no factory is
 * registered, the factory throws an Exception, or it returns null. NewsFragmentLoader resolves a
 * news service through ARouter, opens it with the summary's config and builds a feed provider
 * bound to a lifecycle owner. It then returns that provider's fragment stream, optionally wrapped.
 */
package app.feed.fragment

import ad.sdk.config.AdSlotConfig
import ad.sdk.config.ConfigSummary
import ad.sdk.config.SdkConfig
import androidx.fragment.app.Fragment
import app.config.online.OnlineConfig
import app.config.online.OnlineConfigData
import app.proxy.cache.EnvironmentCheck
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog as Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import common.text.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import androidx.lifecycle.LifecycleOwner

class FragmentProvider(
    val config: AdSlotConfig.SdkSlot?,
    val channel: LifecycleOwner,
    val autoPlay: Boolean,
    val silent: Boolean,
    val cacheFirst: Boolean = false,
    val prefetch: Boolean = false
) {

    /**
     * Read fresh on every access, so it reflects the online config at that moment; null when
     * getConfig returns null or its msgConfig is null.
     */
    val currentRequest: SdkConfig?
        get() {
            val onlineConfig: OnlineConfigData? = OnlineConfig.getConfig()
            return onlineConfig?.msgConfig
        }

    fun loadFragment(
        keyMapper: SdkConfig,
        forceRefresh: Boolean
    ): Observable<Fragment> {
        var fragment: Fragment? = null
        try {
            val factory = FragmentRegistry.fragmentFactory
            fragment = if (factory != null) {
                // The factory's first argument encodes the silent flag: silent = false passes 1,
                // silent = true passes 0.
                val integer = if (!silent) 1 else 0
                // The request is built from keyMapper, forceRefresh and cacheFirst, and its
                // preload flag is then set from prefetch.
                factory.apply(
                    integer,
                    FragmentRegistry.FragmentRequest(
                        keyMapper,
                        forceRefresh,
                        cacheFirst
                    ).also { request ->
                        request.preload = prefetch
                    }
                )
            } else {
                null
            }
        } catch (e: Exception) {
            // Any Exception from the factory is swallowed and treated like a missing fragment, so
            // the caller gets the error observable below rather than a throw.
            fragment = null
        }
        // On success the observable emits exactly one item and completes.
        if (fragment != null) {
            return Observable.just(fragment)
        }
        // Failure is delivered through the observable, not thrown; the message is a decoded string
        // followed by the silent flag, e.g. ending in "true".
        return Observable.error<Fragment>(
            IllegalStateException(
                StringDecoder.decode(byteArrayOf(), 70) +
                    silent
            )
        )
    }

    /**
     * Loads a news feed for one ConfigSummary; buildFragment does its routing, opening and
     * attaching at call time, before anything subscribes.
     */
    class NewsFragmentLoader(
        val layout: LifecycleOwner,
        val source: ConfigSummary,
        val wrap: Boolean
    ) {

        fun buildFragment(): Observable<Fragment> {
            Logger.AppLog
                .tag(
                    StringDecoder.decode(
                        byteArrayOf(),
                        146
                    )
                )
                .log(
                    StringDecoder.decode(
                        byteArrayOf(),
                        233
                    ) + source
                )
            val router = ARouter.getInstance()
            val target = router.build(
                StringDecoder.decode(
                    byteArrayOf(),
                    198
                )
            ).navigation()
            // A route that yields nothing or another type ends in an error observable, and nothing
            // below runs.
            val news = target as? ToutiaoNews
            if (news == null) {
                return Observable.error<Fragment>(
                    IllegalStateException(
                        support.strings.StringDecoder.decode(byteArrayOf(), 230)
                    )
                )
            }
            val appComponent = AppComponentHolder.baseAppComponent
            val application = appComponent.application()
            // Missing config values are passed on as empty strings, never null.
            val code = source.config.code ?: ""
            val appkey = source.config.appkey ?: ""
            val appid = source.config.appid ?: ""
            // The service is opened before the feed is built, using the application from the app
            // component and the current environment.
            news.openNewsArticle(
                application,
                code,
                appkey,
                appid,
                EnvironmentCheck.current()
            )
            val listMsg = source.config.listMsg ?: ""
            val primaryTag = source.config.primaryTag ?: ""
            val secondaryTag = source.config.secondaryTag ?: ""
            val tag = source.config.videoBack ?: ""
            val videoBase = source.config.videoBase ?: ""
            val relatedMsg = source.config.relatedMsg ?: ""
            val provider = news.buildNewsFeed(
                listMsg, primaryTag, secondaryTag, tag, videoBase, relatedMsg
            )
            // The provider is attached to the lifecycle owner before its fragment stream is handed
            // back.
            provider.attach(layout)
            val fragmentObservable = provider.fragments
            // With wrap set, each emitted fragment is replaced by the news service's wrapper
            // around it.
            return if (wrap) {
                fragmentObservable.map(object : Function<Fragment, Fragment> {
                    override fun apply(item: Fragment): Fragment {
                        return news.wrapNewsFragment(item)
                    }
                })
            } else {
                fragmentObservable
            }
        }
    }
}
