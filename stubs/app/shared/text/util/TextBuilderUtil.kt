// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.shared.text.util

object TextBuilderUtil {
    @JvmStatic
    fun newBundle(bytes: ByteArray, key: Int, target: Any?): android.os.Bundle = android.os.Bundle()
    @JvmStatic
    fun isFlagSet(bytes: ByteArray, key: Int, target: Any?): Boolean = false
    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, target: Any?): Boolean = false
}
