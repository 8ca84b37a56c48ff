package app.config.online

import app.proxy.cache.core.data.model.ConfigResponse
import app.util.text.crypt.codec.ByteDecoder
import common.json.util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import protect.text.StringDecoder

object ConfigCheckAction : Function1<ConfigResponse, Unit> {
    override fun invoke(response: ConfigResponse) {
        val config = OnlineConfig.getConfig()
        if (config == null || !config.hasAnyConfig()) {
            val fallbackConfig = JsonUtils.fromJson(response.configJson, ConfigBean::class.java)

            if (fallbackConfig != null && fallbackConfig.hasAnyConfig()) {
                GlobalScope.launch(Dispatchers.IO) {
                    OnlineConfig.storeConfig(fallbackConfig)
                }

                OnlineConfig.createRecord()
                    .info(StringDecoder.decode(byteArrayOf(), 143))

            } else {
                OnlineConfig.createRecord()
                    .warn(ByteDecoder.decode(byteArrayOf(), 43))
            }
        } else {
            val logger = OnlineConfig.createRecord()
            // Decodes the message in place.
            val bytes = byteArrayOf()
            var index = 32
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            bytes[0] = (58 xor bytes[0].toInt()).toByte()
            logger.warn(String(bytes, Charsets.UTF_8))
        }
    }
}
