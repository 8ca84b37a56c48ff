package app.ads.config.remote

import ad.sdk.config.AppSettings
import app.ads.guard.EventDispatcher
import app.ads.splash.SessionRetryManager
import app.framework.AppComponentHolder
import app.flow.fragment.FragmentFactory
import app.launch2.ActionNames
import app.launch2.LaunchBuilder
import app.util.text.StringCodec
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import text.cipher.StringCipher

class AdUtils(
    private val pipeline: AdsPipeline,
    private val route: AppSettings.Route,
    private val pathRef: Ref.ObjectRef<String>,
    private val settingsRef: Ref.ObjectRef<AppSettings>,
    private val appState: CameraPresenter.AppState
) {

    suspend operator fun invoke() {
        val request = FragmentFactory.PathRequest(
            route,
            ActionNames.schemeName,
            pathRef.element,
            settingsRef.element.retryCountStr == StringCipher.decode(byteArrayOf(), 82)
        )
        val provider = (FragmentFactory.createFragment(request)) ?: run {
            pipeline.logger.error("${StringCipher.decode(byteArrayOf(), 37)}${route.title}${StringCipher.decode(byteArrayOf(), 6)}")
            throw AdsException(51, StringCipher.decode(byteArrayOf(), 165) + route.title)
        }
        val openCard = provider.createFragment(route, RouteCallback(route)) ?: run {
            pipeline.logger.error("${StringCipher.decode(byteArrayOf(), 254)}${route.title}${StringCodec.decode(byteArrayOf(), 51)}")
            throw AdsException(61, StringCipher.decode(byteArrayOf(), 194) + route.title)
        }
        // Inline bytes are chained by XOR with their predecessor; the first byte carries a fixed key
        val suffix = byteArrayOf()
        var index = 17
        while (index >= 1) {
            suffix[index] = (suffix[index].toInt() xor suffix[index - 1].toInt()).toByte()
            index--
        }
        suffix[0] = (suffix[0].toInt() xor 16).toByte()
        pipeline.logger.info(
            StringCodec.decode(byteArrayOf(), 64) + route.title + ' ' + String(suffix, Charsets.UTF_8)
        )
        val builder = LaunchBuilder(AppComponentHolder.baseAppComponent.application(), openCard)
        builder.setTitle(ActionNames.schemeName)
        provider.bind(builder)
        builder.launch()
        EventDispatcher.instance().scope.launch {
            val tailSession = CameraPresenter.sessionRetryManager.value
            (tailSession as SessionRetryManager).tick(false)
        }
    }
}
