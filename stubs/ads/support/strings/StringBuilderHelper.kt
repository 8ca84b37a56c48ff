// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package ads.support.strings

object StringBuilderHelper {
    @JvmStatic
    fun buildWithSuffix(first: Any?, a1: Any?, a2: Any?): String = joinValues(first, a1, a2)
    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun appendDecodedNumber(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
    private fun joinValues(first: Any?, vararg more: Any?): String {
        val out = first as? StringBuilder ?: StringBuilder(first?.toString() ?: "")
        for (value in more) out.append(value)
        return out.toString()
    }
}
