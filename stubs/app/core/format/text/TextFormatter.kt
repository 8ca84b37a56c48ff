// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package app.core.format.text

object TextFormatter {
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, target: Any?): StringBuilder = StringBuilder(String(bytes, kotlin.text.Charsets.UTF_8))
}
