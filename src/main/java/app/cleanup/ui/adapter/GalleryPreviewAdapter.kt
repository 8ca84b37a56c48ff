/*
 * Shows media items in a RecyclerView list by inflating one preview layout per item. Each view
 * holder forwards debounced clicks, with the view, its current position and its MediaItem, to the
 * optional itemClickListener. Binding loads the item's image into the preview and shows a video
 * icon only for one fixed mime type.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.clicks.setOnDebouncedClick
import app.cleanup.ui.AlbumGuideLayouts
import app.cleanup.ui.databinding.GalleryItemBinding
import app.gallery.model.MediaItem
import app.image.loader.ImageLoader

class GalleryPreviewAdapter : BaseBindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(AlbumGuideLayouts.cleanupx_item_gallery_preview, group, false)
        return PreviewViewHolder(view)
    }

    inner class PreviewViewHolder(rootView: View) : BindingViewHolder(rootView) {
        init {
            // layoutPosition is read when the click happens, so the item reported is the one
            // currently at that position.
            rootView.setOnDebouncedClick {
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items()[layoutPosition] as MediaItem
                )
            }
        }

        override fun bindData(data: MediaItem) {
            with(binding as GalleryItemBinding) {
                ImageLoader.with(image)
                    .load(data.name)
                    .thumbnail(0.33f)
                    .build()
                    .into(image)
                // Both branches set visibility explicitly because holders are recycled; without
                // the GONE branch, an icon set for an earlier item could stay visible.
                if (data.mimeType == oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 119)) {
                    videoIcon.visibility = View.VISIBLE
                } else {
                    videoIcon.visibility = View.GONE
                }
            }
        }
    }
}
