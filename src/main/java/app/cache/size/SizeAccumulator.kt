/*
 * Adds each byte count it receives onto the wrapped item's length, giving the total size of a
 * folder's files.
 */
package app.cache.size

import app.storage2.StorageItem
import io.reactivex.rxjava3.functions.Consumer

class SizeAccumulator(val entry: StorageItem) : Consumer<Long>{
    override fun accept(item: Long) {
        entry.length += item
    }

}
