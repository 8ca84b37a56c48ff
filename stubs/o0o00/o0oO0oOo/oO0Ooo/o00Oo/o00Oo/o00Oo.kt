// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo

object o00Oo {
    @JvmStatic
    fun o00Oo(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
