// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.common.view.helper

object TextBuilderUtil {
    @JvmStatic
    fun applyVisibility(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun setVisibilityChecked(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun newTextBuilder(bytes: ByteArray, key: Int, target: Any?): StringBuilder = StringBuilder(String(bytes, kotlin.text.Charsets.UTF_8))
    @JvmStatic
    fun joinCount(first: Any?, a1: Any?): String = joinValues(first, a1)
    private fun joinValues(first: Any?, vararg more: Any?): String {
        val out = first as? StringBuilder ?: StringBuilder(first?.toString() ?: "")
        for (value in more) out.append(value)
        return out.toString()
    }
}
