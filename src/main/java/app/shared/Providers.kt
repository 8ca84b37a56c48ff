/*
 * Provides one Gson and one SharedPreferences, each created on first access by a private function
 * object passed to lazy.
 */
package app.shared

import android.content.Context
import android.content.SharedPreferences
import app.Decoders
import com.dn.dg.SafeSDK
import com.google.gson.Gson
import core.strings.StringDecoder

object Providers {

    val gson by lazy(GsonProvider)
    val prefs by lazy(PrefsProvider)

    private object GsonProvider : () -> Gson {
        override fun invoke() = Gson()
    }

    private object PrefsProvider : () -> SharedPreferences {
        /**
         * Needs SafeSDK.context set before the first read of prefs.
         */
        override fun invoke() = SafeSDK.context.getSharedPreferences(
            (Decoders.instance as StringDecoder).decode(byteArrayOf()), Context.MODE_PRIVATE)
    }

}
