package com.core.base.lib.data.store

import android.content.Context
import app.proxy.cache.EnvironmentCheck

/**
 * Stored app state.
 */
object AppState {
    /** A stored counter with the time it was last saved. */
    class CountRecord(val count: Int, val timestamp: Long)

    /** Counters kept per key, each with the time it was saved. */
    object DownloadIdStore {
        private const val PREFS_NAME = "app_state_counts"

        private fun prefs() = EnvironmentCheck.contextProvider?.call()
            ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /** The counter under [key], or null when none is stored. */
        fun getConfig(key: String): CountRecord? {
            val prefs = prefs() ?: return null
            if (!prefs.contains("$key.count")) {
                return null
            }
            return CountRecord(prefs.getInt("$key.count", 0), prefs.getLong("$key.time", 0L))
        }

        fun saveCount(key: String, count: Int) {
            prefs()?.edit()?.putInt("$key.count", count)?.putLong("$key.time", System.currentTimeMillis())?.apply()
        }
    }
}
