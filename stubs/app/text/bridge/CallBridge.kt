// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.text.bridge

object CallBridge {
    @JvmStatic
    fun createMap(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun metricsOf(bytes: ByteArray, key: Int, target: Any?): android.util.DisplayMetrics = android.util.DisplayMetrics()
}
