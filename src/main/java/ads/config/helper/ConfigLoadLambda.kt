/*
 * Fetches ad positions for the held ad config, stores the tagged outcome, then starts loading.
 */
package ads.config.helper

import app.ad.source.config.AdSourceList
import app.core.ads.splash.config.store.ConfigStore
import app.functional.TaggedValue
import adsdk.platform.core.config.holder.ConfigHolder
import adsdk.util.text.codec.strings.StringDecoder

suspend fun loadConfigLambda() {
    val taggedAdList: TaggedValue<AdSourceList> = try {
        //这个地方可以先获取缓存
        val postResult = ConfigHelper.requestPositions(
            ConfigHolder.get().adConfig
        )
        // Tag 0 marks success and carries the position result.
        TaggedValue(0, StringDecoder.decode(byteArrayOf(), 198), postResult)
    } catch (e: Exception) {
        e.printStackTrace()
        // A failure stores tag 1 with the exception message instead, so the store is still set and
        // startLoad still runs.
        TaggedValue(1, e.message)
    }
    ConfigStore.get().value.set(taggedAdList)
    ConfigHelper.startLoad()
}
