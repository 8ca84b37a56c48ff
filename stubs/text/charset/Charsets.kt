// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package text.charset

object Charsets {
    @JvmField
    val DEFAULT: java.nio.charset.Charset = kotlin.text.Charsets.UTF_8
}
