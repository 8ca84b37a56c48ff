// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package com.tools.text.span.helper

object TextHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun setColorSpan(color: Any?, text: Any?, start: Any?, end: Any?, flags: Any?) {
        setSpan(text, android.text.style.ForegroundColorSpan((color as? Number)?.toInt() ?: return), start, end, flags)
    }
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
}
