// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.crypto.bytes.impl

object ByteStrings {
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, data: Any?, charset: Any?): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
