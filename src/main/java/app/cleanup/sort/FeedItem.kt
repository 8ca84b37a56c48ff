package app.cleanup.sort

import androidx.lifecycle.ViewModelProvider
import app.cleanup.viewmodel.SortViewModel
import app.functional.MediaEntry
import app.gallery.model.MediaItem
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * One removed video of the video clean page: walks the removed entries to the one that holds [item],
 * takes it off the page and the selection, and closes the loading dialog after the last.
 */
class FeedItem(
    private val task: VideoCleanTask,
    private val iteratorRef: Ref.ObjectRef<Iterator<MediaEntry>>,
    private val item: MediaItem,
    completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val fragment = task.fragment
        val iterator = iteratorRef.element
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.tag == item) {
                EmbedAdGate.removeEntry(ViewModelProvider(fragment.requireActivity(), SortViewModel.Factory())[SortViewModel::class.java], entry)
                if (!iterator.hasNext()) fragment.hideLoading()
                return
            }
        }
    }
}
