/*
 * Reacts to a new selection list by writing a count caption for the fragment's mode, then setting
 * the select-all box and selectMode from whether every item is selected, and redrawing the
 * adapter.
 */
package app.cleanup.sort

import androidx.lifecycle.Observer
import app.cleanup.res.CleanupResources
import app.core.format.text.TextFormatter
import app.core.text.codec.impl.StringDecoder
import app.strings.StringCipher

class SelectionCountObserver<T>(
    private val fragment: MediaCleanFragment,
) : Observer<List<T>> {

    override fun onChanged(data: List<T>) {
        // Only the two matched modes update the caption; any other mode leaves the text unchanged.
        when (fragment.mode) {
            StringDecoder.decode(byteArrayOf(), 89) -> {
                val view = fragment.binding.selectedCountText
                view.text = TextFormatter.newBuilder(byteArrayOf(), 161, view)
                    .append(StringDecoder.decode(byteArrayOf(), 98)).append(data.size).append('\u5f20').toString()
            }

            StringCipher.decode(byteArrayOf(), 57) -> {
                val view = fragment.binding.selectedCountText
                view.text = TextFormatter.newBuilder(byteArrayOf(), 180, view)
                    .append(StringDecoder.decode(byteArrayOf(), 226)).append(data.size).append('\u4e2a').toString()
            }
        }
        // Select-all holds only for a non-empty list whose size equals the item count, so 3 of 3
        // ticks the box while 0 of 0 does not.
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
