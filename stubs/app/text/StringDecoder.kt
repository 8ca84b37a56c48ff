// Stand-in for the app's string decoders and helpers (hidden strings): decoders return the given bytes as text and decode nothing; text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.text

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object ByteTextSource {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
    private fun setSpan(text: Any?, span: Any, start: Any?, end: Any?, flags: Any?) {
        val spannable = text as? android.text.Spannable ?: return
        spannable.setSpan(span, (start as? Number)?.toInt() ?: return, (end as? Number)?.toInt() ?: return, (flags as? Number)?.toInt() ?: 0)
    }
    object TextBuilderUtil {
        @JvmStatic
        fun build(bytes: ByteArray, key: Int, data: Any?, charset: Any?): String = String(bytes, kotlin.text.Charsets.UTF_8)
        @JvmStatic
        fun newBuilder(bytes: ByteArray, key: Int, target: Any?): StringBuilder = StringBuilder(String(bytes, kotlin.text.Charsets.UTF_8))
        @JvmStatic
        fun setColorSpan(color: Any?, text: Any?, start: Any?, end: Any?, flags: Any?) {
            setSpan(text, android.text.style.ForegroundColorSpan((color as? Number)?.toInt() ?: return), start, end, flags)
        }
        @JvmStatic
        fun setStyleSpan(style: Any?, text: Any?, start: Any?, end: Any?, flags: Any?) {
            setSpan(text, android.text.style.StyleSpan((style as? Number)?.toInt() ?: return), start, end, flags)
        }
        @JvmStatic
        fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
        @JvmStatic
        fun buildDecoded(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    }
}

object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    object StringDecoder {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    }
}

object TextBuilderUtil {
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun appendEncoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}

object TextCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
}
