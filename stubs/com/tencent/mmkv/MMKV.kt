// Stand-in for Tencent MMKV (native key-value store, can't load on the JVM): hands on to SharedPreferences.
package com.tencent.mmkv

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Long): Boolean {
        prefs.edit().putLong(key, value).apply()
        return true
    }

    fun decodeLong(key: String, defaultValue: Long): Long = runCatching { prefs.getLong(key, defaultValue) }.getOrDefault(defaultValue)

    fun encode(key: String, value: Int): Boolean {
        prefs.edit().putInt(key, value).apply()
        return true
    }

    fun decodeInt(key: String, defaultValue: Int): Int = runCatching { prefs.getInt(key, defaultValue) }.getOrDefault(defaultValue)

    fun encode(key: String, value: String?): Boolean {
        prefs.edit().putString(key, value).apply()
        return true
    }

    // MMKV hands back the default (null if so given) when the key is absent, or holds a value of another type
    fun decodeString(key: String, defaultValue: String?): String = runCatching { prefs.getString(key, defaultValue) }.getOrDefault(defaultValue) as String

    fun decodeString(key: String): String? = runCatching { prefs.getString(key, null) }.getOrNull()

    fun encode(key: String, value: Boolean): Boolean {
        prefs.edit().putBoolean(key, value).apply()
        return true
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = runCatching { prefs.getBoolean(key, defaultValue) }.getOrDefault(defaultValue)

    fun decodeBool(key: String): Boolean = decodeBool(key, false)

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        @Volatile
        private var default: MMKV? = null

        private fun currentApplication(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

        @JvmStatic
        fun defaultMMKV(): MMKV = default ?: synchronized(this) {
            default ?: MMKV(currentApplication().getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE)).also { default = it }
        }
    }
}
