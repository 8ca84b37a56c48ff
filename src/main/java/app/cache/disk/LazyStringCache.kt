/*
 * Offers string get and put over a lazily created store, waiting on each operation. A failed read
 * becomes NoSuchElementException, and a failed write is dropped.
 */
package app.cache.disk

import java.util.NoSuchElementException

import app.util.text.TextBuilderUtil

class LazyStringCache : NavigationService {

    /**
     * Created on first access through LazyCacheInit.
     */
    val configLazy by lazy(LazyCacheInit)

    override fun get(key: String): String {

        try {
            return configLazy.read(key).await()
        } catch (e: Exception) {
            val builder = StringBuilder()
            throw NoSuchElementException(TextBuilderUtil.decodeAppend(byteArrayOf(), 242, builder, key))
        }
    }

    override fun put(key: String, value: String) {

        try {
            configLazy.write(key, value).await()
        } catch (e: Exception) {
            // Write failures are ignored.
        }
    }
}
