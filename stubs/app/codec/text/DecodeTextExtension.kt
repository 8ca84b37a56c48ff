// Stand-in for the app's string decoder extension (hidden strings): returns the receiver bytes as text, decodes nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.codec.text

fun ByteArray.decodeText(key: Int): String = String(this, kotlin.text.Charsets.UTF_8)
