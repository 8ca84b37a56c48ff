package app.base.lib.core.prefs

import android.content.Context
import android.content.SharedPreferences
import app.framework.AppComponentHolder

/**
 * Flags kept across starts (the welcome and permission steps), in the app's shared preferences.
 */
object PrefStore {
    private const val PREFS_NAME = "pref_store"

    private val preferences: SharedPreferences
        get() = AppComponentHolder.baseAppComponent.context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
