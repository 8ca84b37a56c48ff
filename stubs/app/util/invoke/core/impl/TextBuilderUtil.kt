// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.util.invoke.core.impl

object TextBuilderUtil {
    @JvmStatic
    fun invokeForView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
