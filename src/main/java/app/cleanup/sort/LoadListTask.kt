/*
 * Copies the current selection into a list and passes it, with a LoadListConsumer, to a new
 * GalleryRemover stored on the fragment.
 */
package app.cleanup.sort

import app.functional.MediaEntry
import app.gallery.remove.GalleryRemover
import app.selection.SelectionRepository

class LoadListTask(val fragment: ImageCleanFragment) : Runnable {
    override fun run() {
        // Any exception ends the run without effect, for example requireActivity throwing when the
        // fragment is detached.
        try {
            // Later changes to the repository's selection do not reach this separate list.
            val list = java.util.ArrayList<MediaEntry>()
            list.addAll(SelectionRepository.instance.selectedItems)
            this.fragment.imageAdapter = GalleryRemover()
            val remover = this.fragment.imageAdapter ?: return
            val context = this.fragment.requireActivity()
            val consumer = LoadListConsumer(this, list)
            remover.enqueueAll(context, list, consumer)
        } catch (e: Exception) {
        }
    }
}
