/*
 * Resolves a tab id to a Fragment and wraps the result in a TaggedValue whose first field is 0 on
 * success and 1 on failure. The suspending loadDataSync looks up the tab item and branches on its
 * type into one of two loading paths. Each path yields an Observable that emits a Fragment or an
 * error. The result is awaited once at the end and converted into the TaggedValue. A failure
 * inside the Observable is caught there and reported as code 1, not thrown to the caller.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import ad.sdk.config.ConfigSummary
import ad.sdk.config.SdkConfig
import app.framework.AppComponentHolder
import app.ui.base.BaseActivity
import app.lib.common.base.util.log.AppLog as DebugLogger
import ad.sdk.config.AdSlotConfig
import app.feed.fragment.FragmentParams
import app.feed.fragment.FragmentProvider
import app.feed.fragment.RequestMapper
import app.feed.fragment.VideoFragmentMapper
import app.functional.TaggedValue
import app.proxy.cache.Throttle
import app.tabs.TabUtils
import app.strings.LimitTips
import app.text.StringDecoder
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull
import runtime.text.TextDecoder

/**
 * Holds no state of its own; each call builds its helpers from the activity and tab id that are
 * passed in.
 */
class TabContainerLoader : ViewModel() {

    /**
     * The init block runs once, when the class is first loaded, and the decoded value is
     * discarded.
     */
    companion object {
        init {
            //类加载时调用一次解码
            StringDecoder.decode(byteArrayOf(), 178)
        }
    }

    /**
     * Must be called from a coroutine. Only the final await is inside the try, so an exception
     * thrown while the Observable is being built escapes this method rather than becoming code 1.
     */
    suspend fun loadDataSync(
        activity: FragmentActivity,
        tabId: String
    ): TaggedValue<Fragment> {
        val tabItem = TabUtils.findTabItem(tabId)
        //如果没有找到
        if (tabItem == null) {
            return TaggedValue(1, StringDecoder.decode(byteArrayOf(), 2))
        }

        // Each branch of this when yields an Observable, and failures are expressed as
        // Observable.error. That way they reach the single await below instead of leaving early.
        val fragmentObservable: Observable<Fragment> = when (tabItem.type) {
            // The first tab type is only served for a BaseActivity; any other activity falls to
            // the error at the end of this branch.
            TextDecoder.decode(byteArrayOf(), 208) -> if (activity is BaseActivity) {
                val fragmentParams = FragmentParams(activity, tabItem)
                val pageConfig = fragmentParams.pageConfig
                // A missing page config or a page config of the wrong type stops this path before
                // any limit check runs.
                if (pageConfig == null) {
                    DebugLogger.e(StringDecoder.decode(byteArrayOf(), 40))
                    //解码异常信息
                    val bytes = byteArrayOf()
                    var index = 29
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 173).toByte()
                    Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                } else if (pageConfig.type != StringDecoder.decode(byteArrayOf(), 207)) {
                    DebugLogger.e(StringDecoder.decode(byteArrayOf(), 91) + pageConfig.type + "")
                    //解码异常信息
                    val bytes = byteArrayOf()
                    var index = 29
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 173).toByte()
                    Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                } else {
                    // The three limit checks run in order and the first one that is true wins.
                    // Each reports an event with code 4, logs the matching tip and fails with the
                    // shared limit tip, so at most one event is reported per call.
                    if (Throttle.isPermissionGranted(AppComponentHolder.baseAppComponent.appContext())) {
                        Throttle.reportStartEvent(4)
                        DebugLogger.e(TextDecoder.decode(byteArrayOf(), 189) + LimitTips.startLimitTip())
                        Observable.error(IllegalStateException(LimitTips.limitTip()))
                    } else if (Throttle.isFeatureEnabled()) {
                        Throttle.reportViewEvent(4)
                        DebugLogger.e(TextDecoder.decode(byteArrayOf(), 119) + LimitTips.viewLimitTip())
                        Observable.error(IllegalStateException(LimitTips.limitTip()))
                    } else if (Throttle.isLocaleSupported()) {
                        Throttle.reportClickEvent(4)
                        DebugLogger.e(StringDecoder.decode(byteArrayOf(), 0) + LimitTips.clickLimitTip())
                        Observable.error(IllegalStateException(LimitTips.limitTip()))
                    } else {
                        // The router result is cast with as?, so both a null result and an object
                        // that is not a KuaiShouVideo end in the error below.
                        val router = ARouter.getInstance()
                        val video = (router.build(TextDecoder.decode(byteArrayOf(), 27)).navigation() as? KuaiShouVideo)
                        if (video == null) {
                            Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 146)))
                        } else {
                            // The page config is emitted as a single item, with the session's
                            // scheduler passed to the first chained call. It is then mapped
                            // through VideoFragmentMapper and then RequestMapper to produce the
                            // Fragment.
                            Observable.just(pageConfig)
                                .o0Ooo000(fragmentParams.session.schedulerProvider.scheduler())
                                .oOOO00Oo(VideoFragmentMapper(fragmentParams, video))
                                .oOOO00Oo(RequestMapper)
                        }
                    }
                }
            } else Observable.error(
                IllegalStateException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        101
                    )
                )
            )
            // The second tab type fails at once when the ad slot config reports itself disabled.
            StringDecoder.decode(byteArrayOf(), 228) -> if (AdSlotConfig.isDisabled()) {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 134)))
            } else {
                val fragmentProvider = FragmentProvider(tabItem, activity, true, false)
                val config = fragmentProvider.config
                if (config != null && config.type.isNullOrEmpty() && config.type != TextDecoder.decode(byteArrayOf(), 47)) {
                    DebugLogger.e(TextDecoder.decode(byteArrayOf(), 142) + config.type + "")
                    //解码异常信息
                    val bytes = byteArrayOf()
                    var index = 29
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 173).toByte()
                    Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                } else if (Throttle.isPermissionGranted(AppComponentHolder.baseAppComponent.appContext())) {
                    Throttle.reportStartEvent(13)
                    DebugLogger.e(StringDecoder.decode(byteArrayOf(), 219) + LimitTips.startLimitTip())
                    Observable.error(IllegalStateException(LimitTips.limitTip()))
                } else if (Throttle.isFeatureEnabled()) {
                    Throttle.reportViewEvent(13)
                    DebugLogger.e(StringDecoder.decode(byteArrayOf(), 132) + LimitTips.viewLimitTip())
                    Observable.error(IllegalStateException(LimitTips.limitTip()))
                } else if (Throttle.isLocaleSupported()) {
                    Throttle.reportClickEvent(13)
                    DebugLogger.e(TextDecoder.decode(byteArrayOf(), 164) + LimitTips.clickLimitTip())
                    Observable.error(IllegalStateException(LimitTips.limitTip()))
                } else {
                    // The current request, when present with a non-empty sdkType, takes priority
                    // over the provider's stored config.
                    val adsConfig2: SdkConfig? = fragmentProvider.currentRequest()
                    when {
                        adsConfig2?.sdkType?.isNotEmpty() == true -> {
                            // A video SDK builds its fragment through NewsFragmentLoader. News and
                            // any other SDK kind both go through loadFragment with the same
                            // arguments.
                            if (adsConfig2.isVideoSdk) {
                                FragmentProvider.NewsFragmentLoader(
                                    fragmentProvider.channel,
                                    ConfigSummary(adsConfig2),
                                    fragmentProvider.autoPlay
                                )
                                    .buildFragment()
                            } else if (adsConfig2.isNewsSdk) {
                                fragmentProvider.loadFragment(adsConfig2, fragmentProvider.autoPlay)
                            } else {
                                fragmentProvider.loadFragment(adsConfig2, fragmentProvider.autoPlay)
                            }
                        }
                        // This is the fallback when the request has no usable sdkType: the stored
                        // config qualifies if it has its own sdkType or its type matches the
                        // constant.
                        fragmentProvider.config?.let {
                            !it.sdkType.isNullOrEmpty() || it.type == StringDecoder.decode(byteArrayOf(), 169)
                        } == true -> {
                            DebugLogger.i(TextDecoder.decode(byteArrayOf(), 227))
                            //这里构造一个默认的
                            val sdkConfig = SdkConfig().apply {
                                this.sdkType = StringDecoder.decode(byteArrayOf(), 209)
                            }
                            fragmentProvider.loadFragment(sdkConfig, fragmentProvider.autoPlay)
                        }
                        else -> Observable.error(
                            IllegalStateException(
                                TextDecoder.decode(
                                    byteArrayOf(),
                                    145
                                ) +
                                        "${adsConfig2?.sdkType}]"
                            )
                        )
                    }
                }
            }
            else -> Observable.error(
                IllegalStateException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        40
                    )
                )
            )
        }

        return try {
            // awaitFirstOrNull suspends until the first emission. An Observable that completes
            // without emitting gives null, which becomes code 1.
            val fragment = fragmentObservable.awaitFirstOrNull()
            if (fragment != null) {
                // Success is the only outcome that carries the fragment; every code 1 result has a
                // message but no fragment.
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 198), fragment)
            } else {
                TaggedValue(1, TextDecoder.decode(byteArrayOf(), 22))
            }
        } catch (e: Throwable) {
            // Any error from the Observable, including the Observable.error branches above, is
            // printed and turned into code 1 with a fixed message. The original exception text is
            // not passed on.
            e.printStackTrace()
            TaggedValue(1, TextDecoder.decode(byteArrayOf(), 140))
        }
    }
}
