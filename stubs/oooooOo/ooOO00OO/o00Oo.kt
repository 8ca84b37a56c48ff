// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package oooooOo.ooOO00OO

object o00Oo {
    @JvmStatic
    fun o0o00oO0(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
