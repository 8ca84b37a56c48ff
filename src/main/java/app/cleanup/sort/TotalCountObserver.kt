/*
 * Shows the received list's size after a decoded prefix, then sets the select-all box and
 * selectMode from whether that size matches the fragment's item count, and redraws the adapter.
 */
package app.cleanup.sort

import app.cleanup.res.CleanupResources
import app.dispatch.ValueObserver
import app.strings.StringCipher

class TotalCountObserver<T>(
    private val fragment: DocumentSortFragment,
) : ValueObserver {
    override fun onChanged(value: Any?) {
        // The cast throws if the value is null or not a List.
        val data = value as List<*>
        fragment.binding.totalCountText.text = StringCipher.decode(
            byteArrayOf(),
            155
        ) + data.size + ""

        val shouldSelectAll = fragment.items != null && data.isNotEmpty() && data.size == fragment.items!!.size

        if (shouldSelectAll) {
            fragment.binding.selectAllBox.setBackgroundResource(CleanupResources.cleanup_box_select_all_selet)
            fragment.selectMode = true
        } else {
            fragment.binding.selectAllBox.setBackgroundResource(CleanupResources.cleanup_box_select_all_nor)
            fragment.selectMode = false
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
