/*
 * Regroups a MediaCleanFragment around a posted Int id, but only when that id is in its
 * selectedIds.
 */
package app.cleanup.sort

import androidx.lifecycle.Observer

internal class SelectedIdObserver(
    private val owner: MediaCleanFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val mediaId = value as Int
        if (owner.selectedIds.contains(mediaId)) {
            owner.regroup(mediaId)
        }
    }
}
