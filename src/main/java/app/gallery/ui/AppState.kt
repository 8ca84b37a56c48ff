package app.gallery.ui

import android.view.View
import app.cleanup.ui.adapter.CleanupRecycledAdapter
import app.gallery.data.entity.MediaItem
import app.gallery.task.ImageSelection

/** A tap on a recycle-bin item's check box selects it, or unselects it when it was selected. */
class AppState : CleanupRecycledAdapter.ItemClickListener<MediaItem> {
    override fun onItemClick(view: View, position: Int, item: MediaItem) {
        val selected = ImageSelection.getInstance().selectedItems.value?.contains(item) == true
        ImageSelection.getInstance().updateSelection(listOf(item), selected)
    }
}
