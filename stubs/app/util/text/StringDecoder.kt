// Stand-in for the app's string decoders and helpers (hidden strings): decoders return the given bytes as text and decode nothing; text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.util.text

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object TextBuilderUtil {
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun setTextVisibility(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun setLayoutVisibility(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
