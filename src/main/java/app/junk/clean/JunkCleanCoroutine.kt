/*
 * Deletes the given media entries through a DocumentDeleter on the IO dispatcher and removes each
 * entry with a matching path from the current page data, shrinking the section and page-item
 * sizes. Afterwards, on the main dispatcher, it publishes the edited page data back to the
 * deleter's state and passes the total cleaned size and the cleaned items to the listener.
 */
package app.junk.clean

import android.util.Log
import app.functional.MediaEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JunkCleanCoroutine(private val executor: DocumentDeleter, private val junkItems: List<MediaEntry>) {

    suspend fun clean() {
        var cleanSize = 0L
        val cleanItems = arrayListOf<MediaEntry>()
        val pageData = executor.pageDataState.value
        // Starts from the section's offset, or 0 when there is no section, and is lowered for each
        // removed entry.
        var newOffset = pageData?.section?.offset ?: 0L
        withContext(Dispatchers.IO) {
            pageData?.section?.let { section ->
                for (cleanItem in junkItems) {
                    val result = executor.deleteItem(cleanItem)
                    executor.deleteItem(cleanItem)
                    // Failed deletions are skipped, so their entries stay in the page and add
                    // nothing to cleanSize.
                    if (!result) continue

                    fun updateCleanItem() {
                        // Runs once per matching entry: deleting an item with offset 10 from a
                        // section at 100 gives offset 90 and cleanSize 10.
                        cleanSize += cleanItem.offset
                        cleanItems += cleanItem
                        newOffset -= cleanItem.offset
                        pageData?.section?.offset = newOffset
                    }

                    // Drop every entry with the deleted item's tag and shrink its page item
                    section.items?.forEach { pageItem ->
                        (pageItem.entries as? MutableList<MediaEntry>)?.let {
                            // The explicit iterator allows removal during the scan, and only lists
                            // that are MutableList at runtime are edited.
                            val iterator = it.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                if (entry.path == cleanItem.path) {
                                    Log.d(app.common.text.codec.impl.StringCodec.decode(byteArrayOf(),75),support.strings.ByteStrings.decode(byteArrayOf(),43)+entry.tag)
                                    updateCleanItem()
                                    // The page item shrinks by the entry's own offset, while the
                                    // section shrinks by cleanItem.offset.
                                    pageItem.size -= entry.offset
                                    iterator.remove()
                                }
                            }
                        }
                    }

                }
            }
        }
        withContext(Dispatchers.Main) {
            Log.d(app.common.text.codec.impl.StringCodec.decode(byteArrayOf(),173),support.strings.ByteStrings.decode(byteArrayOf(),43))
            pageData?.weight = 105
            // The page data must be non-null here, or this line throws.
            executor.pageDataState.value=pageData!!
            executor.listener?.onResult(cleanSize, cleanItems)
        }
    }

}
