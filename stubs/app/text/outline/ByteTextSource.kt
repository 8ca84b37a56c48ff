// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.text.outline

object ByteTextSource {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> newParams(bytes: ByteArray, key: Int, target: Any?): T = null as T
    @JvmStatic
    fun logEventWithDispatcher(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun logEventTagged(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> createParams(bytes: ByteArray, key: Int, target: Any?): T = null as T
}
