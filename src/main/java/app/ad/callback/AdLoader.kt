package app.ad.callback

import ads.nativead.hostimpl.HostFactory
import ads.nativead.renderer.NativeAdRenderer
import ads.splash.ConfigStore
import ads.splash.SplashAdController
import android.view.ViewGroup
import app.ad.dialog.AdDialogArgs
import app.ad.dialog.AdDialogFragment
import app.ad.render.DefaultNativeAdRenderer
import app.base.util.log.logError
import app.proxy.cache.AppInfo
import app.dispatch.LayoutProvider
import app.text.codec.StringDecoder
import app.ui.fragment.FragmentManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdLoader {
    @JvmField
    var loadCount = 0

    fun showAd(
        positionId: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        val status = AdStatusAdapter(callback)

        val isReadyToStart = AppInfo.isReadyToStart()
        if (isReadyToStart) {
            logError(StringDecoder.decode(byteArrayOf(), 143))
        }
        val adConfig = ConfigStore.instance().getConfig(positionId)
        adConfig?.type
        if (isReadyToStart) {
            status.onReward()
            status.onClose()
            return
        }

        val dialog = AdDialogFragment.create(
            AdDialogArgs(positionId, true, false, true),
            StateEventConsumer(status)
        )
        // The tag prefix is stored XOR-chained and decoded in place.
        val tagBytes = byteArrayOf()
        for (index in 15 downTo 1) {
            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
        }
        tagBytes[0] = (252 xor tagBytes[0].toInt()).toByte()
        dialog.show(
            fragmentManager,
            String(tagBytes, Charsets.UTF_8) + (1..100).random()
        )
    }

    fun showNativeAd(
        positionId: String,
        container: ViewGroup,
        provider: LayoutProvider,
        renderer: NativeAdRenderer = DefaultNativeAdRenderer(),
        callback: (AdStatus) -> Unit
    ) {
        SplashAdController.instance().show(
            positionId = positionId,
            host = HostFactory.create(container),
            provider = provider,
            renderer = renderer,
            consumer = AdResultConsumer(callback)
        )
    }
}
