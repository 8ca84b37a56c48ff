// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.support.calls

object CallHelper {
    @JvmStatic
    fun matchesValue(bytes: ByteArray, key: Int, target: Any?): Boolean = false
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
