/*
 * Reacts to a new list of media items by replacing the fragment's selected items with it,
 * switching between the empty layout and the content, bottom panel and divider, then handing the
 * list to the adapter. Both branches set all four views, so what is shown depends only on the
 * newest list and not on an earlier one.
 */
package app.gallery.ui

import android.view.View
import app.dispatch.ValueObserver
import app.gallery.data.entity.MediaItem

/**
 * Observer that copies a new item list into the fragment's selected items, shows either
 * the empty layout or the content views, and refreshes the adapter.
 */
class PreviewListObserver<T>(private val holder: RecycledPhotoFragment) : ValueObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The cast checks only that the value is a List, and a null value throws here before
        // anything is cleared.
        val newItems = value as List<MediaItem>
        holder.selectedItems.clear()
        holder.selectedItems.addAll(newItems)

        // Emptiness is tested after the copy, so an empty incoming list shows the empty layout and
        // hides the other three views.
        if (holder.selectedItems.isEmpty()) {
            RecycledPhotoFragment.bindingOf(holder).emptyLayout.visibility = View.VISIBLE
            RecycledPhotoFragment.bindingOf(holder).contentView.visibility = View.GONE
            RecycledPhotoFragment.bindingOf(holder).bottomPanel.visibility = View.GONE
            RecycledPhotoFragment.bindingOf(holder).panelDivider.visibility = View.GONE
        } else {
            RecycledPhotoFragment.bindingOf(holder).emptyLayout.visibility = View.GONE
            RecycledPhotoFragment.bindingOf(holder).contentView.visibility = View.VISIBLE
            RecycledPhotoFragment.bindingOf(holder).bottomPanel.visibility = View.VISIBLE
            RecycledPhotoFragment.bindingOf(holder).panelDivider.visibility = View.VISIBLE
        }
        
        holder.adapter.setData(holder.selectedItems)
        // No finer change is computed, so every row is redrawn.
        holder.adapter.notifyDataSetChanged()
    }
}
