// Stand-in for the app's string decoders and helpers (hidden strings): decoders return the given bytes as text and decode nothing; text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package common.strings.build.bytes

object ByteTextSource {
    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, data: Any?, charset: Any?): String = String(bytes, kotlin.text.Charsets.UTF_8)
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}
