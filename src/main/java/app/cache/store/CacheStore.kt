package app.cache.store

import android.content.Context
import app.framework.AppComponentHolder

/** A cached JSON text and when it was stored. */
class CachedJson(val json: String, val timestamp: Long)

/** Keeps JSON texts by key on the device, each with the time it was stored. */
class CacheStore internal constructor() {

    private val prefs by lazy {
        AppComponentHolder.baseAppComponent.appContext().getSharedPreferences("json_cache_store", Context.MODE_PRIVATE)
    }

    /** The text stored under [key], or null when there is none. */
    fun get(key: String): CachedJson? {
        val json = prefs.getString(key, null) ?: return null
        return CachedJson(json, prefs.getLong("$key@time", 0L))
    }

    fun put(key: String, json: String) {
        prefs.edit().putString(key, json).putLong("$key@time", System.currentTimeMillis()).apply()
    }
}

private val store by lazy { CacheStore() }

fun cacheStore(): CacheStore = store
