/*
 * Appends every item it receives to the results list it was given, so a scan can fill a list the
 * caller owns.
 */
package app.cache.size

import android.content.Context
import app.books.model.BookRecord
import app.storage2.StorageItem
import io.reactivex.rxjava3.functions.Consumer

class ListCollector<T : Any>(scanner: StorageScanner, context: Context, val sourceMap: Map<String, List<BookRecord>>,val results: MutableList<StorageItem>) : Consumer<T>{
    override fun accept(item: T) {
        // The cast throws ClassCastException for any item that is not a StorageItem.
        results.add(item as StorageItem)
    }
}
