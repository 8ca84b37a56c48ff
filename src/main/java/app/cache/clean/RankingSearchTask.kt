package app.cache.clean

import app.catalog.store.entries.TimestampKey
import kotlin.jvm.internal.Ref

/**
 * Stores the current index, deletes the entries loaded for the cutoff time and
 * returns the highest stored index relative to the base index, or -1 if none is stored.
 */
class RankingSearchTask(
    private val store: OnlineConfig,
    private val startMillis: Ref.LongRef,
    private val baseIndex: Ref.IntRef,
    private val timeoutMillis: Ref.LongRef
) {
    suspend fun rank(): Int {
        OnlineConfig.getRepository(store).insert(arrayOf(TimestampKey(startMillis.element, baseIndex.element)))
        val timeout = OnlineConfig.getRepository(store).loadItemsFrom(timeoutMillis.element)
        for (item in timeout) {
            OnlineConfig.getRepository(store).delete(arrayOf(item))
        }
        val list = OnlineConfig.getRepository(store).getAll() ?: return -1
        if (list.isEmpty()) return -1
        val max = list.maxByOrNull { it.index }
            ?: return -1
        return max.index - baseIndex.element
    }
}
