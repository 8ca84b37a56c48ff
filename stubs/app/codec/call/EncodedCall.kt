// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.codec.call

object EncodedCall {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> invokeForView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): T = null as T
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
