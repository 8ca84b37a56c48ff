package common.core.util.data.store.prefs

import android.content.Context
import android.content.SharedPreferences
import app.framework.AppComponentHolder

/**
 * The app's plain key-value settings, in its shared preferences.
 */
object SharedPrefs {
    private const val PREFS_NAME = "shared_prefs"

    @JvmStatic
    val preferences: SharedPreferences
        get() = AppComponentHolder.baseAppComponent.context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
