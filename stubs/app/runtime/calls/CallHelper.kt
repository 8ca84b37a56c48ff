// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.runtime.calls

object CallHelper {
    @JvmStatic
    fun callForView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
    @JvmStatic
    fun callWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun callBoolean(bytes: ByteArray, key: Int, target: Any?): Boolean = false
}
