package app.cleanup.sort

import app.gallery.model.MediaItem
import app.gallery.remove.GalleryRemover
import app.selection.SelectionRepository

class LoadListTask(private val fragment: ImageCleanFragment) : Runnable {
    override fun run() {
        try {
            val list = java.util.ArrayList<MediaItem>()
            list.addAll(SelectionRepository.CartStateHolder.getInstance().selectedItems)
            this.fragment.imageAdapter = GalleryRemover()
            val remover = this.fragment.imageAdapter ?: return
            val context = this.fragment.requireActivity()
            val consumer = LoadListConsumer(this, list)
            remover.enqueueAll(context, list, consumer)
        } catch (e: Exception) {
        }
    }
}
