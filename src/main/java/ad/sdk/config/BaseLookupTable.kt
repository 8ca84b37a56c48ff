/*
 * Holds a fixed, insertion-ordered table from key to display name, plus a per-key value cache that
 * subclasses fill; lookups read that cache and fall back to one decoded default.
 */
package ad.sdk.config

import ad.util.text.codec.core.StringDecoder
import strings.codec.StringCipher

abstract class BaseLookupTable {

    /** 键到显示名的映射，保持插入顺序 */
    @JvmField
    val orderedMap: LinkedHashMap<String, String> = linkedMapOf(
        StringCipher.decode(byteArrayOf(), 129) to StringDecoder.decode(byteArrayOf(), 193),
        StringCipher.decode(byteArrayOf(), 120) to StringCipher.decode(byteArrayOf(), 108),
        StringCipher.decode(byteArrayOf(), 160) to StringDecoder.decode(byteArrayOf(), 83),
        StringDecoder.decode(byteArrayOf(), 52) to StringCipher.decode(byteArrayOf(), 107)
    )

    @JvmField
    val cache = HashMap<String, String>()

    /**
     * Keys are copied once at construction, in the map's insertion order.
     */
    @JvmField
    val keys: List<String> = orderedMap.keys.toList()

    fun resolveValue(key: String): String {
        // An empty cached string counts as absent, so both missing and empty entries return the
        // fallback.
        return cache[key]?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 183)
    }
}
