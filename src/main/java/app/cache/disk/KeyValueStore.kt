/*
 * String key-value storage contract; get may return null or throw NoSuchElementException.
 */
package app.cache.disk

import java.io.IOException

interface KeyValueStore {
    @Throws(IOException::class)
    fun put(key: String, value: String)
    @Throws(NoSuchElementException::class)
    fun get(key: String): String?
}
