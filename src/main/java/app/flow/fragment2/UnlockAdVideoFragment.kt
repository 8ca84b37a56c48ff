package app.flow.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.functional.ValueConsumer
import ads.splash.SplashAdController
import ads.nativead.hostimpl.ViewGroupHost
import app.ad.model.AdStateResult
import app.ads.core.load.controller.state.AdStatus
import app.ad.source.config.AdStatusObserver
import app.ads.ui.click.setOnDebouncedClickFn
import ads.view.template.NativeAdFullView
import app.base.common.android.ui.page.BaseActivity
import app.base.common.android.ui.page.DialogSize
import app.base.common.android.ui.page.PageLoader
import app.base.common.android.ui.router.RouterHolder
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

        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (255 xor bs[0].toInt()).toByte()
            EVENT_PREFIX = String(bs, Charsets.UTF_8)
            val bs1 = byteArrayOf()
            for (i in bs1.size - 1 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (253 xor bs1[0].toInt()).toByte()
            ARG_KEY = String(bs1, Charsets.UTF_8)
        }
    }

    var listener: AdStatusObserver? = null
    var flowPath: FlowPath? = null
    var unlocked = false

    fun dismiss() {
        (activity as? BaseActivity)?.dismiss() ?: activity?.finish()

        val kl = RouteNavigator.navigate(StringDecoder.decode(byteArrayOf(), 34)) as KL?
        if (kl?.isActive != false) {
            AppForegroundTracker.instance().finishActivities(unlocked)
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
        if (key == null) {
            dismiss()
            return
        }
        unlocked = (RouterHolder.getInstance().get(StringDecoder.decode(byteArrayOf(), 248)) as? Boolean) ?: false

        val bs = byteArrayOf()
        for (i in 24 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (4 xor bs[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(bs, Charsets.UTF_8),
            flowPath?.param ?: emptyMap()
        )

        val view = (binding as UnlockAdVideoBinding).rootLayout
        view.layoutParams?.also { lp ->
            lp.width = DialogSize.width()
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = lp
            view.requestLayout()
        }

        // 延迟 1 秒加载广告
        viewScope.launch(Dispatchers.Main) {
            delay(1000)
            SplashAdController.instance().load(
                key,
                ViewGroupHost((binding as UnlockAdVideoBinding).adContainer),
                viewLifecycleOwner,
                NativeAdFullView(),
                callback = object : ValueConsumer {
                    override fun accept(value: Any) {
                        val result = value as AdStateResult
                        AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 98) }, Charsets.UTF_8) + result)

                        when (result.status) {
                            AdStatus.REQUESTING -> {
                                AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 96) }, Charsets.UTF_8) + ' ')
                                listener?.onLoading()
                            }

                            AdStatus.LOADED -> {
                                AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 125) }, Charsets.UTF_8) + ' ')
                                listener?.onLoaded()
                            }

                            AdStatus.FAILED_LOADED -> {
                                AppLog.log.logo(EVENT_PREFIX + " " + String(byteArrayOf().also { XorStrings.decrypt(it, 151) }, Charsets.UTF_8) + ' ')
                                listener?.onFailed()
                                dismiss()
                            }

                            AdStatus.CLOSED -> {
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
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
