// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.util.events.helper.impl

object EventHelper {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun track(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
