package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.data.entity.MediaItem
import app.gallery.ui.AlbumGuideLayouts
import app.gallery.ui.binding.GalleryItemBinding
import com.bumptech.glide.Glide
import app.text.decode.core.impl.TextDecoder
import app.ui.base2.BaseBindingAdapter

/**
 * Adapter for gallery preview items in cleanup module
 */
class CleanupGalleryAdapter : BaseBindingAdapter<MediaItem>() {
    
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            AlbumGuideLayouts.cleanupx_item_gallery_preview,
            parent,
            false
        )
        return GalleryViewHolder(view)
    }
    
    inner class GalleryViewHolder(view: View) : BindingViewHolder(view) {
        
        // Gives the click listener access to the enclosing adapter
        val galleryAdapter: CleanupGalleryAdapter
            get() = this@CleanupGalleryAdapter

        // The row's item (the list is held by the multi-type adapter this binder is registered with)
        lateinit var boundItem: MediaItem
        
        override fun bindData(item: Any) {
            val mediaItem = item as MediaItem
            boundItem = mediaItem
            
            // Load a scaled-down image
            Glide.with((binding as GalleryItemBinding).ivCover)
                .load(mediaItem.path)
                .thumbnail(0.33f)
                .centerCrop()
                .into((binding as GalleryItemBinding).ivCover)
            
            // Preview icon is shown only for items whose title matches
            if (mediaItem.title == TextDecoder.decode(byteArrayOf(), 175)) {
                (binding as GalleryItemBinding).ivPreview.visibility = View.VISIBLE
                (binding as GalleryItemBinding).ivPreview.setOnClickListener(PreviewClickListener(this@GalleryViewHolder))
            } else {
                (binding as GalleryItemBinding).ivPreview.setVisibility(View.GONE)
            }
        }
    }
}
