/*
 * Fetches the ad source configuration and publishes the outcome to ConfigStore's configResult,
 * tagged 0 with the config on success or 1 with the exception message, which may be null, on
 * failure.
 */
package ads.config.helper

import app.ads.sdk.config.source.model.AdSourceConfig
import app.core.ads.splash.config.store.ConfigStore
import app.functional.TaggedValue
import app.net.remote.api.holder.ConfigHolder
import app.util.text.cipher.codec.StringDecoder

/**
 * 拉取配置信息
 */
suspend fun fetchConfig() {
    val result = try {
        val adSourceConfig = ConfigHelper.requestAdSourceConfig(ConfigHolder.getInstance().configService)
        TaggedValue(0, StringDecoder.decode(
            byteArrayOf(),
            198
        ), adSourceConfig)
    } catch (ex: Exception) {
        ex.printStackTrace()
        TaggedValue<AdSourceConfig>(1, ex.message)
    }
    ConfigStore.getInstance().configResult.postValue(result)
}
