// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.guard.call.bridge

object CallBridge {
    @JvmStatic
    fun invokeBoolean(bytes: ByteArray, key: Int, target: Any?): Boolean = false
}
