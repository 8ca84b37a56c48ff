/*
 * Supplies the key strings under which LaunchBuilder.launch stores its fragment and launch options
 * in the shared RouterHolder. Each key is decoded once during object initialization, in
 * declaration order, and published as a static field. Code that reads the holder must use these
 * same fields to find the values.
 */
package app.launch2

import app.base.common.text.codec.ByteMask
import app.strings.bytes.codec.ByteTextDecoder
import app.strings.keyed.core.codec.KeyedDecoder

object ExtraKeys {
    @JvmField public val titleKey: String = byteArrayOf().let { bytes ->
        ByteMask.unmask(bytes, 216)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField public val fragmentKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 139, bytes, Charsets.UTF_8) }
    /**
     * LaunchBuilder writes this entry only when logEnabled is true; otherwise the entry is absent
     * rather than false.
     */
    @JvmField public val loggingKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 139, bytes, Charsets.UTF_8) }
    @JvmField public val dataKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 65, bytes, Charsets.UTF_8) }
    @JvmField public val enabledKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 156, bytes, Charsets.UTF_8) }

    /**
     * Executes between enabledKey and startKey in initialization order.
     */
    init {
        // Decoded, but the text is not kept.
        val unusedBytes = byteArrayOf()
        ByteMask.unmask(unusedBytes, 184)
        String(unusedBytes, Charsets.UTF_8)
    }

    @JvmField public val startKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 55, bytes, Charsets.UTF_8) }
    @JvmField public val endKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 187, bytes, Charsets.UTF_8) }
    @JvmField public val gravityKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 120, bytes, Charsets.UTF_8) }
    @JvmField public val pageKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 48, bytes, Charsets.UTF_8) }
    /**
     * LaunchBuilder stores its startIndex under this key, and its pageSize under extrasKey.
     */
    @JvmField public val extraFlagsKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 81, bytes, Charsets.UTF_8) }
    @JvmField public val extrasKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 16, bytes, Charsets.UTF_8) }
    @JvmField public val countKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 227, bytes, Charsets.UTF_8) }
    /**
     * LaunchBuilder sets this to true only when its extraFlags is positive.
     */
    @JvmField public val newTaskKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 184, bytes, Charsets.UTF_8) }
    @JvmField public val tagKey: String = KeyedDecoder.decode(byteArrayOf(), 252)
}
