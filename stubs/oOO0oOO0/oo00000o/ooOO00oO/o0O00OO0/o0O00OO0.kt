// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0

object o0O00OO0 {
    @JvmStatic
    fun o0O00OO0(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    object o0O00OO0 {
        @JvmStatic
        fun o0O00OO0(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    }
}
