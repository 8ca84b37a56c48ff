/*
 * Builds the fragment for a flow step. It resolves an ad key from the route title and reports
 * whether the splash ad cache holds that key. Only on a cache hit does it return an unlock ad
 * video fragment whose callbacks share this step's task and flow path. On a miss it drops the key,
 * runs the task and throws, so callers must handle AdsException.
 */
package app.flow.fragment2

import androidx.fragment.app.Fragment
import ads.splash.SplashAdController
import app.ad.source.config.AdStatusObserver
import app.proxy.cache.EventDispatcher
import ad.sdk.config.AppSettings.Route2
import app.storage.kv.EventReporter
import app.launch2.LaunchBuilder
import app.flow.fragment.FragmentProvider
import app.flow.fragment.PathRequest
import app.state.translate
import app.core.ads.splash.config.store.ConfigStore
import app.listener.Task
import app.util.codec.bytes.ByteDecoder
import app.util.text.format.TextBuilderUtil
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import security.strings.StringCipher

/**
 * 缓存中有广告时创建广告页面，否则结束任务并抛出异常
 */
internal class FlowFragmentFactory(private val request: PathRequest) : FragmentProvider {
    /**
     * Lazy, so toFlowPath runs only once. The fragment, its callbacks and the report then share
     * that same FlowPath.
     */
    private val flowPath = lazy { request.toFlowPath() }

    override fun bind(launch: LaunchBuilder) {
        launch.pending = false
        launch.extraFlags = 1
        launch.showToolbar = true
        launch.logEnabled = false
    }

    override fun createFragment(route: Route2, task: Task): Fragment {
        val key = translate(route.title)
        val hitAd = SplashAdController.instance.contains(key)
        val flowKey = flowPath.value.flowKey
        val ad = ConfigStore.getInstance().get(key)
        // When no stored config exists for the key, the reported mediation falls back to a decoded
        // constant.
        val adMediation = ad?.type ?: StringCipher.decode(byteArrayOf(), 254)
        // The report label is chosen by cache hit or miss, and the same flag picks the return
        // branch below.
        val hitAdMediation = if (hitAd) {
            ByteDecoder.decode(byteArrayOf(86, 106, 78, 65, 10), 47)
        } else {
            ByteDecoder.decode(byteArrayOf(103, 43, 119, 61, 10), 237)
        }
        EventReporter.report(flowKey, hitAdMediation, key, adMediation, StringCipher.decode(byteArrayOf(), 49))
        return if (hitAd) {
            UnlockAdVideoFragment.newInstance(
                arg = key,
                flowPath = flowPath.value,
                callback = FlowActionCallbacks(task, flowPath.value)
            )
        } else {
            // Miss path: the key leaves the cache and the task runs before the exception is
            // thrown.
            SplashAdController.instance.remove(key)
            task.run()
            val builder = TextBuilderUtil.newBuilder(key)
            throw AdsException(211, TextBuilderUtil.appendAndBuild(byteArrayOf(), 181, builder))
        }
    }

    class FlowActionCallbacks(private val task: Task, private val flowPath: FlowPath) :
        AdStatusObserver() {
        override fun onFailed() {
            dispatchAction(byteArrayOf(), 44)
        }

        /**
         * Closing the ad is the only callback that continues the flow.
         */
        override fun onClosed() {
            task.run()
        }

        override fun onLoading() {
            dispatchAction(byteArrayOf(), 233)
        }

        override fun onLoaded() {
            dispatchAction(byteArrayOf(), 210)
        }

        // 解码事件名后连同流程参数一起上报
        private fun dispatchAction(bytes: ByteArray, key: Int) {
            // Decodes in place from the end: each byte is XORed with its predecessor's
            // still-encoded value, then the first with key, e.g. [a,b] becomes [a xor key, b xor
            // a].
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (key xor bytes[0].toInt()).toByte()
            val action = String(bytes, Charsets.UTF_8)
            val param = flowPath.param
            EventDispatcher.dispatchEvent(action, param)
        }
    }
}
