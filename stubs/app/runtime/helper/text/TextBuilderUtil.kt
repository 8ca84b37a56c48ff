// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.runtime.helper.text

object TextBuilderUtil {
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, target: Any?): HashMap<String, Any?> = HashMap()
    @JvmStatic
    fun dispatchEvent(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
