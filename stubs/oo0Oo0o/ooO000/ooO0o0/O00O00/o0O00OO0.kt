// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package oo0Oo0o.ooO000.ooO0o0.O00O00

object o0O00OO0 {
    @JvmStatic
    fun oO00Oo(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
