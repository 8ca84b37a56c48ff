/*
 * Holds string constants that are decoded from byte arrays once, when the object is first
 * accessed, and exposed as static Java fields. Kotlin runs the field initializers and the init
 * block in source order, each through one of three decoder helpers. LaunchBuilder compares its
 * title against packageKey.
 */
package app.launch2

import app.base.common.text.codec.ByteMask
import app.strings.bytes.codec.ByteTextDecoder
import secure.strings.StringDecoder

object ActionNames {
    @JvmField
    val defaultName: String = ByteMask.presetText()
    @JvmField
    val actionName: String = byteArrayOf().let { bytes ->
        ByteMask.unmask(bytes, 58)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField
    val packageKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 95, bytes, Charsets.UTF_8) }
    @JvmField
    val categoryName: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 42, bytes, Charsets.UTF_8) }
    @JvmField
    val nameKey: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 195, bytes, Charsets.UTF_8) }

    /**
     * Runs after nameKey and before hostName are assigned, following declaration order.
     */
    init {
        // Decoded, but the text is not kept.
        StringDecoder.decode(byteArrayOf(), 226)
    }

    @JvmField
    val hostName: String = byteArrayOf().let { bytes -> ByteTextDecoder.decode(bytes, 7, bytes, Charsets.UTF_8) }
    @JvmField
    val pathName: String = StringDecoder.decode(byteArrayOf(), 248)
    @JvmField
    val modeName: String = StringDecoder.decode(byteArrayOf(), 38)
    @JvmField
    val extraName: String = StringDecoder.decode(byteArrayOf(), 245)
}
