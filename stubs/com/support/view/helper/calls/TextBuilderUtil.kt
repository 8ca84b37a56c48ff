// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package com.support.view.helper.calls

object TextBuilderUtil {
    @JvmStatic
    fun resolveView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
    @JvmStatic
    fun setUiFlags(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}
