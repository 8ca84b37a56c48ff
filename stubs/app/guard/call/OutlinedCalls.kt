// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.guard.call

object OutlinedCalls {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun report(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun newBundle(bytes: ByteArray, key: Int, target: Any?): android.os.Bundle = android.os.Bundle()
}
