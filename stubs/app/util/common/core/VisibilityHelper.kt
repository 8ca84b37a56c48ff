// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.util.common.core

object VisibilityHelper {
    @JvmStatic
    fun setVisibility(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
