// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package o0o00.o0oO0oOo.o0o0O0oo.o00Oo

object o00Oo {
    @JvmStatic
    fun o0OOOo0O(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun oo0OoooO(bytes: ByteArray, key: Int, builder: Any?): String = joinText(builder, bytes)
    @JvmStatic
    fun o0OO0o0(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun o00oOoOO(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun o00O00(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun oOOoO0OO(first: Any?, a1: Any?, a2: Any?): String = joinValues(first, a1, a2)
    @JvmStatic
    fun oO000oOO(bytes: ByteArray, key: Int, target: Any?): Boolean = false
    @JvmStatic
    fun o0OoOoOo(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun o0oOOooO(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun oo00O0o(bytes: ByteArray, key: Int, builder: Any?, arg1: Any?): String = joinText(builder, bytes, arg1)
    @JvmStatic
    fun OoooOoO(bytes: ByteArray, key: Int, target: Any?): StringBuilder = StringBuilder(String(bytes, kotlin.text.Charsets.UTF_8))
    @JvmStatic
    fun oOOo0Oo0(bytes: ByteArray, key: Int, target: Any?): Boolean = false
    @JvmStatic
    fun oOO0Oo00(bytes: ByteArray, key: Int, target: Any?): android.util.DisplayMetrics = android.util.DisplayMetrics()
    @JvmStatic
    fun ooOo0o(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
    @JvmStatic
    fun oOOo0Ooo(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun o0OO0oOO(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun oOO0ooo0(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun oo0Ooo(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun oo0o0(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun ooooo000(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun ooO000O(bytes: ByteArray, key: Int, target: Any?): Any? = null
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
