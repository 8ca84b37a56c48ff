// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.text.outline

import app.collection.ParamMap

object ByteTextSource {
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, target: Any?): ParamMap = ParamMap()
    @JvmStatic
    fun logEventWithDispatcher(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun logEventTagged(bytes: ByteArray, key: Int, target: Any?, arg1: Any?) {}
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, target: Any?): ParamMap = ParamMap()
}
