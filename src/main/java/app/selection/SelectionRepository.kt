/*
 * Keeps one shared list of selected MediaEntry items and publishes it through liveItems after
 * every clear, add, toggle or remove. The single instance comes lazily from the companion object.
 */
package app.selection

import androidx.lifecycle.MutableLiveData
import app.functional.MediaEntry
import app.text.cipher.StringCipher

class SelectionRepository {

    val liveItems = MutableLiveData<List<MediaEntry>>()
    val selectedItems: ArrayList<MediaEntry> = ArrayList()

        fun clear() {
            selectedItems.clear()
            // Every change publishes this same ArrayList rather than a copy, so observers read the
            // live list.
            liveItems.setValue(selectedItems)
        }

        /**
         * With replace, already selected entries from list are removed and then appended in list
         * order. For example, [A, B, C] plus [B, D] gives [A, C, B, D], while without replace it
         * gives [A, B, C, D].
         */
        fun addAll(list: List<MediaEntry>, replace: Boolean) {
            if (replace) selectedItems.removeAll(list)
            list.forEach {
                if (!selectedItems.contains(it)) selectedItems.add(it)
            }
            liveItems.setValue(selectedItems)
        }

        fun toggle(item: MediaEntry) {
            if (!selectedItems.contains(item)) selectedItems.add(item) else selectedItems.remove(item)
            liveItems.setValue(selectedItems)
        }

        fun remove(item: MediaEntry) {
            if (selectedItems.contains(item)) selectedItems.remove(item)
            liveItems.setValue(selectedItems)
        }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.NONE) { SelectionRepository() }

        init {
            // Result is discarded; only the decoder call itself runs here
            StringCipher.decode(byteArrayOf(), 165)
        }

        val instance: SelectionRepository get() = lazyInstance.value
    }
}
