package app.tallara

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import ads.splash.SplashAdController
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.core.ads.splash.config.store.ConfigStore
import app.functional.ValueConsumer
import app.lib.common.base.util.log.AppLog as Logger
import app.core.base.common.ui.activity.BaseActivity
import app.proxy.cache.EventDispatcher
import app.h5.play.R
import app.h5.play.banner.BannerLayoutTask
import app.h5.play.banner.WebViewClearTask
import app.text.builder.util.DecodeAppender
import app.text.decode.core.codec.StringDecoder
import app.web.view.cache.clean.util.CacheCleaner
import base.text.TextDecoder
import base.ui.activity.ProxyActivity
import com.libVigame.draw.WbTallaRa
import common.thread.main.executor.AppExecutors

/**
 * Activity whose onCreate builds one WbTallaRa and hands it a TallaRaCallback, which then answers
 * that object's ad, layout, event and close requests.
 */
class TallaRaActivity : BaseActivity() {
    public override fun initViews() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same WbTallaRa instance goes to both openTallaRa and the callback, so returnAdResult
        // later reports to the object that issued the ad request.
        val tallaRa = WbTallaRa(this)
        tallaRa.openTallaRa(this,false,TallaRaCallback(this,tallaRa))
    }

    /**
     * Keeps the host activity and the WbTallaRa it serves; container and url are mutable state
     * that later calls read or replace.
     */
    class TallaRaCallback(activity: ProxyActivity, draw: WbTallaRa) : WbTallaRa.o00Oo {
        var container: ViewGroup? = null
        var url: String? = ""

        val draw: WbTallaRa
        val activity: ProxyActivity

        init {
            this.activity = activity
            this.draw = draw
        }

        /**
         * Looks up the ad type for the key in ConfigStore, requests an ad bound to this activity
         * from SplashAdController, and reports the outcome back through draw.returnAdResult. A
         * null key becomes an empty string for both the lookup and the request.
         */
        override fun o00Oo(adKey: String?) {
            getLogger().debug(TextDecoder.decrypt(byteArrayOf(), 1) + adKey + "")
            val keyStr: String = adKey ?: ""
            var adType = ""
            // 优先从 ConfigStore 的广告配置中读取 type 字段
            val adConfig = ConfigStore.getInstance().getAdSourceList()
            // If the ad source list or the matching entry is missing, adType stays empty and is
            // still passed back in any result.
            if (adConfig != null) {
                val adSourceKey = adConfig.find(keyStr, 0)
                adType = adSourceKey?.type ?: ""
            }

            val controller: SplashAdController = SplashAdController.getInstance()
            val adKey = keyStr
            controller.requestAdForActivity(keyStr, activity, activity, object: ValueConsumer<AdStateResult<AdSlot>> {
                override fun accept(t: AdStateResult<AdSlot>) {
                    val stateResult = t
                    // message prefix, decoded in place by chained XOR
                    val bytes = byteArrayOf()
                    // Runs from the last index downward so each byte is XORed with its predecessor
                    // before that predecessor is itself changed; going upward would XOR with bytes
                    // that are already decoded. Index 0 has no predecessor and is XORed with a
                    // fixed constant below.
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (27 xor bytes[0].toInt()).toByte()
                    getLogger().debug(String(bytes, Charsets.UTF_8) + StringDecoder.decrypt(byteArrayOf(), 188) + stateResult)
                    // Only status ordinals 7 and 6 produce a callback, reporting 1 and 0
                    // respectively; any other status is logged and nothing is returned for it.
                    when (stateResult.status.ordinal) {
                        7 -> {
                            draw.returnAdResult(
                                adType,1,adKey
                            )
                        }
                        6 -> {
                            draw.returnAdResult(
                                adType,0,adKey
                            )
                        }

                    }
                }

            })
        }

        /**
         * Takes the stored container and nulls the field before scheduling removal, so a second
         * call passes null and its ContainerRemover does nothing.
         */
        override fun o0o00(jsonStr: String?) {
            getLogger().debug(TextDecoder.decrypt(byteArrayOf(), 161) + jsonStr + "]")
            val containerToRemove = container
            container = null
            AppExecutors.getInstance()
                .execute(ContainerRemover(containerToRemove))
        }

        /**
         * True only when the ad source list exists and has an entry for the key; a null list, or
         * no match for the key (null treated as ""), gives false.
         */
        override fun o0o0O0oo(adKey: String?): Boolean {
            getLogger().debug(TextDecoder.decrypt(byteArrayOf(), 9) + adKey + "]")
            val adConfig = ConfigStore.getInstance().getAdSourceList()
            return adConfig?.let {
                it.find(adKey ?: "", 0) != null
            } == true
        }

        override fun oO0Ooo() {
            getLogger().debug(StringDecoder.decrypt(byteArrayOf(), 181))
            activity?.finish()
        }

        /**
         * Logs the arguments, stores a URL, finds the first WebView child of webViewContainer, and
         * either clears that WebView or lays it out as a banner.
         */
        override fun o0Ooo000(url: String?, marginLeft: Int, marginTop: Int, width: Int, height: Int) {
            val logger = getLogger()
            val builder = StringBuilder()
            DecodeAppender.appendString(byteArrayOf(), 26, builder, url)
            DecodeAppender.appendInt(byteArrayOf(), 38, builder, marginLeft)
            DecodeAppender.appendNumber(byteArrayOf(), 222, builder, marginTop)
            DecodeAppender.appendNumber(byteArrayOf(), 202, builder, width)
            logger.debug(builder.append(StringDecoder.decrypt(byteArrayOf(), 236)).append(height).append(')').toString())

            // A null or empty url falls back to a built-in default decoded with the same chained
            // XOR as above, so this.url is non-null after this call.
            val nonNullUrl: String = url?.takeIf { it.isNotEmpty() } ?: run {
                // default url, decoded in place by chained XOR
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (220 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            }
            this.url = nonNullUrl
            // The !! throws if the layout lacks webViewContainer; if no child is a WebView, the
            // method stops after storing the URL.
            val webView = activity?.let { host ->
                val container: ViewGroup = host.findViewById<FrameLayout>(R.id.webViewContainer)!!
                (0 until container.childCount)
                    .map { idx -> container.getChildAt(idx) }
                    .firstOrNull { it is WebView } as WebView?
            }
            if (webView != null) {
                // Both margins zero clears the WebView; any other pair, for example marginLeft 0
                // and marginTop 50, schedules a BannerLayoutTask with those margins. Width and
                // height are only logged.
                if (marginTop == 0 && marginLeft == 0) {
                    getLogger().info(TextDecoder.decrypt(byteArrayOf(), 181))
                    AppExecutors.getInstance().execute(WebViewClearTask(webView))
                } else {
                    val task = BannerLayoutTask(this, webView.context, webView, marginTop, marginLeft)
                    AppExecutors.getInstance().execute(task)
                }
            }
        }

        /**
         * Forwards a named event to EventDispatcher; a null or empty name drops the event, and
         * null data becomes an empty map.
         */
        override fun oOoOoOo(eventName: String?, data: Map<String, String>?) {
            val name = eventName ?: ""
            val logger = getLogger()
            val builder = StringBuilder()
            DecodeAppender.appendString(byteArrayOf(), 57, builder, eventName)
            logger.debug(builder.append(TextDecoder.decrypt(byteArrayOf(), 52)).append(data?.size).append(')').toString())
            if (name.isNotEmpty()) {
                EventDispatcher.dispatchEvent(name, data ?: mapOf<String, String>())
            }
        }

        /**
         * Clears the container's cache through CacheCleaner and then removes all its child views;
         * a null container makes it a no-op.
         */
        private class ContainerRemover(private val container: ViewGroup?) : Runnable {
            override fun run() {
                container?.let {
                    CacheCleaner.clear(it)
                    it.removeAllViews()
                }
            }
        }

        /**
         * Creates the logger on each call from a decoded tag instead of keeping one.
         */
        fun getLogger(): Logger.DebugLogger {
            return Logger.getLogger(StringDecoder.decrypt(byteArrayOf(), 129))
        }
    }
}
