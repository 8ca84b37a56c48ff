/*
 * Wraps a CharSequence as a single-entry string map; null and other types give empty maps.
 */
package app.cache.disk

object ToMapHelper {
    @JvmStatic
    fun toMap(value: Any?): Map<String, String> {
        return when (value) {
            null -> emptyMap()
            is CharSequence -> mapOf(StringDecoder.decode(byteArrayOf(), 41) to value.toString())
            else -> emptyMap()
        }
    }
}
