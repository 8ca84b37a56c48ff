// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.util.reflect

object ReflectCalls {
    @JvmStatic
    fun invokeForView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
