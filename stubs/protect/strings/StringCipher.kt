// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package protect.strings

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
