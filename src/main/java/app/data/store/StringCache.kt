package app.data.store

import java.util.concurrent.ConcurrentHashMap

/** Strings kept in memory for this process. */
object StringCache {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }
}
