/*
 * Shows a full-screen native ad in a page of dialog width, reports its load state to an
 * AdStatusObserver, and closes the host when the ad errors, closes or the cover is tapped.
 * newInstance puts the key in the arguments and keeps the flow path and observer as fields.
 * onActivityCreated then reads the key, records the unlocked flag, dispatches an entry event,
 * sizes the root layout and, after a one-second delay, asks SplashAdController to load into the ad
 * container. dismiss() finishes the host and may also finish other activities, depending on
 * unlocked.
 */
package app.flow.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.functional.ValueConsumer
import ads.splash.SplashAdController
import ads.nativead.hostimpl.ViewGroupHost
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.source.config.AdStatusObserver
import app.clicks.setOnDebouncedClick as setOnDebouncedClickFn
import ads.view.template.NativeAdFullView
import app.base.common.android.ui.page.BaseActivity
import app.base.ui.core.config.dialog.DialogSize
import app.base.common.android.ui.page.PageLoader
import app.base.common.nav.route.store.RouterHolder
import app.strings.XorStrings
import app.proxy.cache.EventDispatcher
import app.base2.AppForegroundTracker
import app.routing.core.nav.RouteNavigator
import app.feature.core.ui.log.AppLog
import app.feature.core.ui.res.databinding.UnlockAdVideoBinding
import app.util.codec.bytes.impl.ByteDecoder
import codec.strings.StringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockAdVideoFragment : PageLoader() {

    companion object {
        val EVENT_PREFIX: String
        val ARG_KEY: String

        /**
         * Both constants are built the same way: walking from the last byte down to index 1, each
         * byte is XORed with the one before it, then the first byte is XORed with a constant for
         * that string, and the result is read as UTF-8.
         */
        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (255 xor bs[0].toInt()).toByte()
            EVENT_PREFIX = String(bs, Charsets.UTF_8)
            val bs1 = byteArrayOf()
            for (i in bs1.size - 1 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            if (bs1.isNotEmpty()) bs1[0] = (253 xor bs1[0].toInt()).toByte()
            ARG_KEY = String(bs1, Charsets.UTF_8)
        }

        /**
         * Only arg goes into the Bundle under ARG_KEY; flowPath and listener are set as plain
         * fields on this instance, not saved in the arguments.
         */
        fun newInstance(arg: String, flowPath: FlowPath, callback: AdStatusObserver): UnlockAdVideoFragment {
            val fragment = UnlockAdVideoFragment()
            fragment.arguments = Bundle().apply { putString(ARG_KEY, arg) }
            fragment.flowPath = flowPath
            fragment.listener = callback
            return fragment
        }
    }

    var listener: AdStatusObserver? = null
    var flowPath: FlowPath? = null
    /**
     * Set from RouterHolder in onActivityCreated, false when the entry is missing or not a
     * Boolean, and passed to finishActivities on dismiss.
     */
    var unlocked = false

    /**
     * Falls back to finishing the activity when the host is not a BaseActivity.
     */
    fun dismiss() {
        (activity as? BaseActivity)?.dismiss() ?: activity?.finish()

        // ARouter rejects an empty path (the path is a hidden string): no route, no KL.
        val klPath = StringDecoder.decode(byteArrayOf(), 34)
        val kl = if (klPath.isEmpty()) null else RouteNavigator.navigate(klPath) as KL?
        if (kl?.isActive != false) {
            AppForegroundTracker.getInstance().finishActivities(unlocked)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return UnlockAdVideoBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val key = arguments?.getString(ARG_KEY)
        // Without the key no ad can be requested, so the page closes at once and nothing else is
        // set up.
        if (key == null) {
            dismiss()
            return
        }
        unlocked = (RouterHolder.instance?.get(StringDecoder.decode(byteArrayOf(), 248)) as? Boolean) ?: false

        // Same byte-unfolding scheme as the companion constants, with its own first-byte constant;
        // the text is dispatched with the flow's params, or an empty map when flowPath is null.
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (4 xor bs[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(bs, Charsets.UTF_8),
            flowPath?.param ?: emptyMap()
        )

        val view = (binding as UnlockAdVideoBinding).rootLayout
        // Runs only when the root view already has layout params: width follows DialogSize, height
        // fills the parent, and the params are reassigned so the change takes effect.
        view.layoutParams?.also { lp ->
            lp.width = DialogSize.width()
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = lp
            view.requestLayout()
        }

        // 延迟 1 秒加载广告
        viewScope.launch(Dispatchers.Main) {
            delay(1000)
            // The ad is rendered with NativeAdFullView into the adContainer host and tied to
            // viewLifecycleOwner.
            SplashAdController.instance.load(
                key,
                ViewGroupHost((binding as UnlockAdVideoBinding).adContainer),
                viewLifecycleOwner,
                NativeAdFullView(),
                callback = object : ValueConsumer<Any> {
                    override fun accept(value: Any) {
                        // The callback assumes every value is an AdStateResult; any other type
                        // throws ClassCastException here.
                        val result = value as AdStateResult<*>
                        AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 98) }, Charsets.UTF_8) + result)

                        // Each result is logged first; NORMAL, LOAD_SUCCESS, ERROR and CLOSE go to
                        // the observer, ERROR and CLOSE also close the page, and other statuses
                        // are only logged.
                        when (result.status) {
                            AdStatus.NORMAL -> {
                                AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 96) }, Charsets.UTF_8) + ' ')
                                listener?.onLoading()
                            }

                            AdStatus.LOAD_SUCCESS -> {
                                AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 125) }, Charsets.UTF_8) + ' ')
                                listener?.onLoaded()
                            }

                            AdStatus.ERROR -> {
                                AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 151) }, Charsets.UTF_8) + ' ')
                                listener?.onFailed()
                                dismiss()
                            }

                            AdStatus.CLOSE -> {
                                AppLog.log.logo(EVENT_PREFIX + ByteDecoder.decode(byteArrayOf(), 47) + String(byteArrayOf().also { XorStrings.decrypt(it, 210) }, Charsets.UTF_8) + ' ')
                                listener?.onClosed()
                                dismiss()
                            }

                            else -> {}
                        }
                    }
                }
            )
        }

        (binding as UnlockAdVideoBinding).ivCover.setOnDebouncedClickFn {
            // A cover tap closes the page through the same dismiss path without notifying the
            // observer.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
