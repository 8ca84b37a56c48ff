package app.cleanup.sort

import androidx.lifecycle.ViewModelProvider
import app.cleanup.viewmodel.SortViewModel
import app.functional.MediaEntry
import app.gallery.model.MediaItem
import app.selection.SelectionRepository
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * One removed image of the image clean page: walks the removed entries to the one that holds [item],
 * takes it off the page and the selection, and closes the loading dialog after the last.
 */
class EmbedAdGate(
    private val consumer: LoadListConsumer,
    private val iteratorRef: Ref.ObjectRef<Iterator<MediaEntry>>,
    private val item: MediaItem,
    completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val fragment = consumer.task.fragment
        val iterator = iteratorRef.element
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.tag == item) {
                removeEntry(ViewModelProvider(fragment.requireActivity(), SortViewModel.Factory())[SortViewModel::class.java], entry)
                if (!iterator.hasNext()) fragment.hideLoading()
                return
            }
        }
    }

    companion object {
        /** Takes [entry] off the page the screen shows (its size too) and off the selection. */
        fun removeEntry(model: SortViewModel, entry: MediaEntry) {
            val page = model.selection
            if (page != null && page.entries?.contains(entry) == true) {
                page.entries = page.entries!!.minus(entry)
                page.size -= entry.length
                model.itemEvents.value = page
            }
            SelectionRepository.instance.remove(entry)
        }
    }
}
