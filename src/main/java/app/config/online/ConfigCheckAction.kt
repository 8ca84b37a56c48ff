/*
 * Handles a config response by checking the stored online config first. Only when nothing usable
 * is stored does it parse the response JSON into OnlineConfigData. That parsed config is stored on
 * the IO dispatcher and an info record is logged. In every other case only a warning record is
 * logged.
 */
package app.config.online

import app.proxy.cache.core.data.model.ConfigResponse
import app.util.text.crypt.codec.ByteDecoder
import common.util.json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import protect.text.StringDecoder

object ConfigCheckAction : Function1<ConfigResponse, Unit> {
    override fun invoke(response: ConfigResponse) {
        val config = OnlineConfig.getConfig()
        if (config == null || !config.hasAnyConfig()) {
            val fallbackConfig = JsonConverter.convert(response.configJson, OnlineConfigData::class.java)

            if (fallbackConfig != null && fallbackConfig.hasAnyConfig()) {
                // The store runs without being awaited, so the info record below can be written
                // before storing finishes.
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
            var index = bytes.size - 1
            // Walks backward so each byte is XORed with its predecessor before that predecessor
            // changes; for example [1, 3] becomes [1, 2], then byte 0 becomes 58 xor 1 = 59.
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            if (bytes.isNotEmpty()) bytes[0] = (58 xor bytes[0].toInt()).toByte()
            logger.warn(String(bytes, Charsets.UTF_8))
        }
    }
}
