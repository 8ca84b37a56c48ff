// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.common.utils.text

object TextBuilderUtil {
    @JvmStatic
    fun invokeMethod(bytes: ByteArray, key: Int, target: Any?): Any? = null
}
