// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package com.strings.builder.util

object TextBuilderUtil {
    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}
