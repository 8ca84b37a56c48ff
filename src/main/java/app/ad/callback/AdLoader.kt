/*
 * Starts a dialog ad or a native ad for a position id and reports progress to the caller's
 * AdStatus callback. The dialog path wraps the callback in AdStatusAdapter, which turns listener
 * events into statuses, and skips the dialog when AppProxy reports ready-to-start. The native path
 * hands loading to SplashAdController and converts each delivered result through AdResultConsumer.
 */
package app.ad.callback

import ads.nativead.hostimpl.create
import ads.nativead.renderer.NativeAdRenderer
import app.core.ads.splash.config.store.ConfigStore
import ads.splash.SplashAdController
import ads.view.template.SimpleNativeRenderer
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.AdDialogFragment.AdParams
import app.lib.common.base.util.log.AppLog
import app.proxy.cache.AppProxy
import androidx.lifecycle.LifecycleOwner
import app.text.codec.StringDecoder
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

        val isReadyToStart = AppProxy.isReadyToStart()
        if (isReadyToStart) {
            AppLog.logError(StringDecoder.decode(byteArrayOf(), 143))
        }
        val adConfig = ConfigStore.getInstance().findConfig(positionId)
        adConfig?.type
        // In that state no dialog appears, and the caller synchronously receives REWARD and then
        // CLOSE, in that order.
        if (isReadyToStart) {
            status.onReward()
            status.onClose()
            return
        }

        // StateEventConsumer feeds dialog events into the same AdStatusAdapter.
        val dialog = AdDialogFragment.newInstance(
            AdParams(positionId, true, false, true),
            StateEventConsumer(status)
        )
        // The tag prefix is stored XOR-chained and decoded in place.
        val tagBytes = byteArrayOf()
        // The loop walks backward so that each byte is XORed with its predecessor before that
        // predecessor is itself changed.
        for (index in tagBytes.size - 1 downTo 1) {
            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
        }
        // The guard keeps an empty array from failing on index zero.
        if (tagBytes.isNotEmpty()) tagBytes[0] = (252 xor tagBytes[0].toInt()).toByte()
        // The random suffix from 1 to 100 varies the fragment tag between shows.
        dialog.show(
            fragmentManager,
            String(tagBytes, Charsets.UTF_8) + (1..100).random()
        )
    }

    fun showNativeAd(
        positionId: String,
        container: ViewGroup,
        provider: LifecycleOwner,
        renderer: NativeAdRenderer = SimpleNativeRenderer(),
        callback: (AdStatus) -> Unit
    ) {
        SplashAdController.instance.load(
            slotId = positionId,
            host = create(container),
            owner = provider,
            renderer = renderer,
            callback = AdResultConsumer(callback)
        )
    }
}
