// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.strings.bytes.codec

object ByteTextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, data: Any?, charset: Any?): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
