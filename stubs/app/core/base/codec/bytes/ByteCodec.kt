// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.core.base.codec.bytes

object ByteCodec {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {}
}
