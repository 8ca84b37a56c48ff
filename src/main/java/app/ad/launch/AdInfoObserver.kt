/*
 * Reacts to each online config update by building a ChannelConfig from the message section. While
 * doing so it writes activity and retry settings into the shared RequestConfig singleton and adds
 * a policy value to PolicyStore. A missing config or a missing message section is logged and
 * replaced by a fallback ChannelConfig. Either config is filled with AppProxy values and queued in
 * RequestConfig.pending. A second-key request with BoolLogger as callback follows.
 */
package app.ad.launch

import app.support.LogUtils
import app.ad.sdk.config.remote.ConfigFetcher
import permission.RequestConfig
import app.transition.model.ChannelConfig
import app.functional.TaggedValue
import app.config.online.OnlineConfigData
import app.util.text.codec.bytes.StringDecoder
import app.dispatch.ValueObserver
import core.settings.policy.store.PolicyStore
import core.strings.TextDecoder

class AdInfoObserver(val adInfo: CameraPresenter) : ValueObserver<OnlineConfigData?> {
    override fun onChanged(value: OnlineConfigData?) {
        // This is plain let, not ?.let, so the block also runs for a null update; that branch logs
        // and yields null, which leads to the fallback below.
        val adRemote = value.let {
            if (it == null) {
                LogUtils.logError(
                    StringDecoder.decode(byteArrayOf(), 168),
                    TextDecoder.decode(byteArrayOf(), 196)
                )
                return@let null
            }
            return@let it.msgConfig?.run {
                ChannelConfig(this.sdkType, this.appid).apply {
                    // These RequestConfig writes happen inside apply, so they are made only when
                    // msgConfig is present. On the fallback path the singleton keeps whatever an
                    // earlier update stored.
                    RequestConfig.instance.active = this@run.isUseNewsAd
                    RequestConfig.instance.retryCount = this@run.newsFirstAd
                    RequestConfig.instance.maxRetries = this@run.newsAdInterval
                    // Values 0, 1 and 2 pass through unchanged; anything else, for example 5 or
                    // -1, maps to 1.
                    val adPolicy= when (this@run.newsFont) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                    val policyStore = PolicyStore.getInstance()
                    val adSequency = policyStore.valueFor(adPolicy)
                    // This runs on every update that carries a message section, so repeated
                    // updates each add another looked-up value to the store.
                    policyStore.values.add(adSequency)
                }
            } ?: let {
                LogUtils.logError(
                    TextDecoder.decode(byteArrayOf(), 188),
                    TextDecoder.decode(byteArrayOf(), 59)
                )
                return@let null
            }
        }

        (adRemote
            ?: ChannelConfig(TextDecoder.decode(byteArrayOf(), 115), "")).apply {
            LogUtils.logError(
                StringDecoder.decode(byteArrayOf(), 134),
                "${StringDecoder.decode(byteArrayOf(), 254)}$path $kind"
            )
            // These five fields are overwritten from AppProxy on both paths, so any values from
            // the remote config do not survive here.
            title = app.proxy.cache.AppProxy.getUtm()
            body = app.proxy.cache.AppProxy.getCacheString()
            query = app.proxy.cache.AppProxy.getChannel()
            header = app.proxy.cache.AppProxy.getProjectId()
            fragment = app.proxy.cache.AppProxy.getAppId()
        }.run {
            // The config is queued only after its AppProxy fields are set, tagged with 0.
            RequestConfig.instance.pending.add(
                TaggedValue(
                    0,
                    StringDecoder.decode(byteArrayOf(), 198),
                    this
                )
            )

            // Called on every update, including null ones.
            ConfigFetcher.instance.getSecondKey(BoolLogger)
        }
    }
}
