/*
 * Installs, when the application is created, a start-ad filter that decides per ad source whether
 * the start ad may run, unless EsContentAdViewBinding.matches accepts
 * EsContentAdViewBinding.current(). The filter first requires AppProxy to be initialized and ready
 * to start, and only then reads an integer switch from the online config map. It logs the decision
 * and returns it.
 */
package app.init

import android.app.Application
import android.content.Context
import app.functional.ValueMapper
import com.ads.sdk.start.core.StartAdManager
import app.ad.source.config.AdSourceKey
import com.common.frame.base.util.env.EsContentAdViewBinding
import app.lib.common.base.util.log.AppLog
import app.proxy.cache.AppProxy
import app.config.online.OnlineConfig
import com.dn.vi.app.base.app.callback.IAppCallback
import com.guard.text.core.impl.StringDecoder
import shield.text.TextDecoder

class AppInitCallback : IAppCallback {

    override fun getPriority(): Int = 10

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        if (EsContentAdViewBinding.matches(
                EsContentAdViewBinding.current()
            )
        ) {
            // Returning here leaves StartAdManager without this filter.
            return
        }

        StartAdManager.getInstance().setStartFilter(SplashAdCheck)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * Stateless singleton that maps an ad source key to whether the start ad is allowed.
     */
    object SplashAdCheck : ValueMapper<AdSourceKey, Boolean> {
        override fun apply(sourceKey: AdSourceKey): Boolean {
            // The && short-circuits, so isReadyToStart is only consulted here once
            // AppProxy.initialized is true.
            val readyToStart = AppProxy.initialized && AppProxy.isReadyToStart()
            // only an online config value of 0 (or a missing / unparsable one) keeps the start ad on
            val splashEnable = readyToStart && run {
                val key = TextDecoder.decode(byteArrayOf(), 206)
                val value = OnlineConfig.getConfigMap()?.get(key)
                // For example, "1" gives 1 and disables the ad, while "x" throws, falls back to 0
                // and keeps it on.
                val switchValue = if (!value.isNullOrEmpty()) {
                    try {
                        value.toInt()
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }
                switchValue == 0
            }
            // This log calls isReadyToStart again even when AppProxy is not initialized.
            AppLog.debug(TextDecoder.decode(byteArrayOf(), 9) + splashEnable +
                    StringDecoder.decode(byteArrayOf(), 113) + sourceKey.key +
                    TextDecoder.decode(byteArrayOf(), 44) + AppProxy.isReadyToStart())
            return splashEnable
        }
    }
}
