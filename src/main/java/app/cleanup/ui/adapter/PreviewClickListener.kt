/*
 * Forwards a click on the preview icon to the gallery adapter's itemClickListener with the
 * holder's current layout position and bound item, and does nothing when no listener is set.
 */
package app.cleanup.ui.adapter

import android.view.View
import app.gallery.data.entity.MediaItem

/**
 * Click listener for preview item
 */
class PreviewClickListener(val holder: CleanupGalleryAdapter.GalleryViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.galleryAdapter.itemClickListener?.let { listener ->
            val position = holder.layoutPosition
            val item = holder.boundItem
            listener.onItemClick(view, position, item)
        }
    }
}
