/*
 * Declares suspending operations over TimestampKey items (insert, load from a Long start, count,
 * fetch all, delete), so callers must run them in a coroutine.
 */
package app.catalog.store.entries

interface ItemDao {
    suspend fun insert(apk: Array< TimestampKey>)

    suspend fun loadItemsFrom(startAt: Long): List<TimestampKey>

    suspend fun getCount(): Int

    suspend fun getAll(): List<TimestampKey>

    suspend fun delete(apk: Array< TimestampKey>)
}
