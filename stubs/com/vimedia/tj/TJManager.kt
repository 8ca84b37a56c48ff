// Stand-in for the VIMedia statistics SDK's TJManager (com.vimedia.tj): events are recorded nowhere; the code sets no listener to hand them to.
@file:Suppress("UNUSED_PARAMETER")

package com.vimedia.tj

import android.content.Context

class TJManager private constructor() {

    fun event(context: Context, event: String, params: Map<String, String>) {}

    companion object {
        private val instance = TJManager()

        @JvmStatic
        fun getInstance(): TJManager = instance
    }
}
