// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.common.text.util

object TextBuilderUtil {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun appendEntry(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, target: Any?): android.util.DisplayMetrics = android.util.DisplayMetrics()
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}

object TextHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}
