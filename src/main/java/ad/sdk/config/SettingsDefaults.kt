/*
 * Fills the inherited cache at construction by checking each table key against a lowercased JSON
 * list of keys from online config. Each key gets one of two decoded values. toString pairs each
 * display name with a mark derived from that value.
 */
package ad.sdk.config

import app.config.online.OnlineConfig
import ad.util.text.codec.core.StringDecoder
import common.json.util.JsonHelper
import strings.codec.StringCipher
import java.util.Locale

class SettingsDefaults : DefaultLookupTable() {

    init {
        // 逐字节异或还原配置键名
        val bs = byteArrayOf()
        // Runs from the end downward so each byte is XORed with its predecessor before that
        // predecessor changes.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 86).toByte()
        val remoteKeys = OnlineConfig.getString(String(bs, Charsets.UTF_8))
        val remoteKeysLowercase: List<String> =
            if (remoteKeys.isNotEmpty()) {
                // A null parse result becomes an empty list, so every key then takes the second
                // value.
                JsonHelper.parseList(remoteKeys, String::class.java)?.map { it.lowercase(Locale.getDefault()) }
                    ?: emptyList()
            } else {
                emptyList()
            }
        // Keys are not lowercased, so a key matches only if it already equals a lowercased remote
        // entry.
        keys.forEach { key ->
            val value = if (key in remoteKeysLowercase) StringDecoder.decode(byteArrayOf(), 180) else StringCipher.decode(byteArrayOf(), 155)
            cache[key] = value
        }
    }

    override fun toString(): String {
        return keys.joinToString { key ->
            val display = orderedMap[key] ?: key
            val mark = if (resolveValue(key) == StringCipher.decode(byteArrayOf(), 178)) StringDecoder.decode(byteArrayOf(), 24) else StringCipher.decode(byteArrayOf(), 99)
            "$display:$mark"
        }
    }
}
