package app.state

import android.content.Context
import app.proxy.cache.EnvironmentCheck
import io.reactivex.rxjava3.core.Maybe

/**
 * Keeps the last online config response the app received, with the time it came.
 */
class AppState private constructor() {

    /** One kept response: its JSON and when it was stored. */
    class ConfigRecord(val data: String, val lastUpdateTime: Long)

    private fun prefs() = EnvironmentCheck.contextProvider?.call()
        ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The kept response under [key]; empty when there is none. */
    fun fetchConfig(key: String): Maybe<ConfigRecord> = Maybe.fromCallable {
        val prefs = prefs() ?: return@fromCallable null
        val data = prefs.getString(KEY_DATA + key, null) ?: return@fromCallable null
        ConfigRecord(data, prefs.getLong(KEY_TIME + key, 0L))
    }

    fun saveConfig(key: String, data: String, time: Long = System.currentTimeMillis()) {
        prefs()?.edit()?.putString(KEY_DATA + key, data)?.putLong(KEY_TIME + key, time)?.apply()
    }

    companion object {
        private const val PREFS_NAME = "app_state"
        private const val KEY_DATA = "cfg_data_"
        private const val KEY_TIME = "cfg_time_"

        @get:JvmName("lazyInstance")
        private val instance by lazy { AppState() }

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
