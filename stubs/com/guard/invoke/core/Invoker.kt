// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package com.guard.invoke.core

object Invoker {
    @JvmStatic
    fun invokeForResult(bytes: ByteArray, key: Int, target: Any?): Any? = null
    @JvmStatic
    fun invokeForValue(bytes: ByteArray, key: Int, target: Any?): Any? = null
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
}

object TextBuilderUtil {
    @JvmStatic
    fun callWithInt(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun callForView(bytes: ByteArray, key: Int, target: Any?, arg1: Any?): Any? = null
}
