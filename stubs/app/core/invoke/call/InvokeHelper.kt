// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.core.invoke.call

object InvokeHelper {
    @JvmStatic
    fun invokeOnWindow(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
    @JvmStatic
    fun invokeOnView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
