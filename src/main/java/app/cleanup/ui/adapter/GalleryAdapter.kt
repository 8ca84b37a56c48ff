/*
 * Binds media entries to grid cells. onCreateViewHolder inflates the gallery cell layout, bindData
 * loads the thumbnail and toggles a type icon, and a debounced click reports the view, the layout
 * position and the matching entry of adapter.items to itemClickListener.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.clicks.setOnDebouncedClick
import app.cleanup.ui.R
import app.cleanup.ui.databinding.GalleryItemBinding
import app.gallery.model.MediaItem
import app.protect.strings.codec.core.StringDecoder
import com.bumptech.glide.Glide

/**
 * 媒体列表适配器
 */
class GalleryAdapter : BaseBindingAdapter<MediaItem>() {

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {

            // The clicked item is looked up in adapter.items by the layout position at click time;
            // it is not cached at bind time.
            itemView.setOnDebouncedClick { view ->
                itemClickListener?.let {
                    val layoutPosition = layoutPosition
                    it.onItemClick(
                        view,
                        layoutPosition,
                        this@GalleryAdapter.adapter.items[layoutPosition] as MediaItem
                    )
                }
            }
        }

        override fun bindData(item: Any) {
            val mediaItem = item as MediaItem
            // The item's name is the load model. thumbnail(0.33f) first shows a copy at a third of
            // the target size until the full image loads.
            val load = Glide.with((binding as GalleryItemBinding).ivThumb)
                .asDrawable().load(mediaItem.name).thumbnail(0.33f)
            load.centerCrop().into((binding as GalleryItemBinding).ivThumb)

            // The icon shows only when mimeType equals what StringDecoder.decode returns for these
            // arguments. Otherwise it is hidden, so a recycled cell does not keep it.
            if (mediaItem.mimeType == StringDecoder.decode(
                    byteArrayOf(),
                    71
                )
            ) {
                (binding as GalleryItemBinding).ivTypeIcon.visibility = View.VISIBLE
            } else {
                (binding as GalleryItemBinding).ivTypeIcon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            inflater.inflate(
               R.layout.cleanupx_item_gallery, parent, false
            )
        )
    }
}
