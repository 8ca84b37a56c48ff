package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.data.entity.MediaItem
import app.gallery.recycled.RecycledActivity
import app.gallery.recycled.RecycledActivity.Companion.refreshItemLists

/** Keeps the recycle bin's selection in the activity and re-splits it per tab. */
class SelectedItemsObserver(private val activity: RecycledActivity) : Observer<List<MediaItem>> {
    override fun onChanged(value: List<MediaItem>) {
        activity.allItems.clear()
        activity.allItems.addAll(value)
        activity.refreshItemLists()
    }
}
