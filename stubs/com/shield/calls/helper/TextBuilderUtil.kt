// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package com.shield.calls.helper

object TextBuilderUtil {
    @JvmStatic
    fun callWithView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun callWithContainer(bytes: ByteArray, key: Int, target: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) {}
}
