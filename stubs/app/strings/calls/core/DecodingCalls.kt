// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.strings.calls.core

object DecodedCalls {
    @JvmStatic
    fun call(bytes: ByteArray, key: Int, target: Any?): Any? = null
}

object DecodingCalls {
    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    private fun joinText(builder: Any?, bytes: ByteArray, vararg more: Any?): String {
        val out = builder as? StringBuilder ?: StringBuilder(builder?.toString() ?: "")
        out.append(String(bytes, kotlin.text.Charsets.UTF_8))
        for (value in more) out.append(value)
        return out.toString()
    }
}
