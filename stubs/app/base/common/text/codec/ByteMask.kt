// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.base.common.text.codec

object ByteMask {
    @JvmStatic
    fun presetText(): String = ""
    @JvmStatic
    fun unmask(bytes: ByteArray, key: Int) {}
}
