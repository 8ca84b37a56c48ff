// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.strings

object ByteCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringBytes {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {}
}

object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object XorStrings {
    @JvmStatic
    fun xorDecode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int) {}
    @JvmStatic
    fun eventKey(): String = ""
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    @JvmStatic
    fun nextEventKey(): String = ""
    @JvmStatic
    fun xor(bytes: ByteArray, key: Int) {}
}
