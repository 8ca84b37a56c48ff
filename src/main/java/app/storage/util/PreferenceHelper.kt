/*
 * Lazily opens one private SharedPreferences file from AppHolder's Application and shares a single
 * Editor across all writes.
 */
package app.storage.util

import android.annotation.SuppressLint
import android.content.SharedPreferences

object PreferenceHelper {

    init {
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 147)
    }

    @get:SuppressLint("CommitPrefEdits")
    val prefs: SharedPreferences by lazy {
        AppHolder.application.getSharedPreferences(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 92), 0)
    }

    val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    fun getString2(key: String, value: String = ""): String {
        // Returns the default when the key is missing or its stored value is null.
        return prefs.getString(key, value) ?: value
    }

    fun <T> putValue(key: String, value: T) {
        // Values of any other type are skipped, but commit still runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // commit writes synchronously on the calling thread.
        editor.commit()
    }
}
