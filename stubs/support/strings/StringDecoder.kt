// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package support.strings

object ByteStrings {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringCipher {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringDecoderAlias {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringTable {
    @JvmStatic
    fun lookup(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
