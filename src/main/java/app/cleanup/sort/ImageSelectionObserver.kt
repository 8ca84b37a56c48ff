/*
 * Refreshes a DocumentSortFragment item when a posted Int id is among its selectedIds, and ignores
 * other ids.
 */
package app.cleanup.sort

import androidx.lifecycle.Observer

internal class ImageSelectionObserver(
    private val owner: DocumentSortFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val docId = value as Int
        if (owner.selectedIds.contains(docId)) {
            owner.refreshItems(docId)
        }
    }
}
