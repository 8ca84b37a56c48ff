// Stand-in for the app's string decoders and helpers (hidden strings): decoders return the given bytes as text and decode nothing; text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.text.builder

object BuilderCipher {
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}

object ByteTextSource {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun concat(first: Any?, a1: Any?): String = joinValues(first, a1)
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
    object TextBuilderUtil {
        @JvmStatic
        fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    }
}

object DecodeHelper {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, String> = HashMap()
    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun appendPair(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun wrapDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}

object DecodedAppender {
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}

object TextBuilderUtil {
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, data: Any?, charset: Any?): String = String(bytes, kotlin.text.Charsets.UTF_8)
    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}
