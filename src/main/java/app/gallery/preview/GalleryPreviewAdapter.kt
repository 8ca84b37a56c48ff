/*
 * Binds MediaItem entries to preview rows, loading each item's path as a center-cropped image into
 * ivPreview and toggling ivIndicator by mime type. Clicks are debounced and passed with position
 * and item to the adapter's itemClickListener. A global PreviewFlags flag limits the AdUpdater
 * call to one run across all holders.
 */
package app.gallery.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.base.base.R
import app.base.base.core.core.core.core.core.core.PreviewFlags
import app.clicks.setOnDebouncedClick
import app.base.media.binding.GalleryItemBinding
import app.gallery.model.MediaItem
import app.data.core.CameraPresenter
import app.support.core.core.AdUpdater
import app.util.common.core.VisibilityHelper
import text.codec.TextDecoder

class GalleryPreviewAdapter :
    BaseBindingAdapter<MediaItem>() {

    inner class GalleryPreviewViewHolder(view: View) :
        BindingViewHolder(view) {
        /**
         * Assumes the base holder's binding is a GalleryItemBinding; any other type throws
         * ClassCastException on first access.
         */
        private val itemBinding: GalleryItemBinding
            get() = binding as GalleryItemBinding

        init {
            view.setOnDebouncedClick {
                // With no listener set, clicks are ignored.
                itemClickListener?.run {
                    val index = layoutPosition
                    // The item is looked up by layoutPosition at click time, not captured at bind,
                    // so it follows the current list contents.
                    val item = this@GalleryPreviewAdapter.adapter.itemList()[index] as MediaItem
                    onItemClick(it, index, item)
                }
            }
        }

        override fun bindData(data: Any) {
            val item = data as MediaItem
            // 全局仅在首次绑定时执行一次更新
            if (!PreviewFlags.isDefaultAdsInitialized) {
                AdUpdater(itemBinding.ivPreview).update()
                // The flag is set only after update returns, so if update throws, the next bind
                // tries again.
                PreviewFlags.isDefaultAdsInitialized = true
            }
            CameraPresenter.with(itemBinding.ivPreview)
                .load(item.path)
                .thumbnail(0.33f)
                .centerCrop()
                .into(itemBinding.ivPreview)

            // The indicator setting applies only on an exact match; any other mime type, including
            // null, takes the else branch.
            if (item.mimeType == TextDecoder.decode(byteArrayOf(), 227)) {
                VisibilityHelper.setVisibility(byteArrayOf(), 143, itemBinding.ivIndicator, 0)
            } else {
                VisibilityHelper.setVisibility(byteArrayOf(), 144, itemBinding.ivIndicator, 8)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.cleanupx_item_gallery_preview, parent, false)
        return GalleryPreviewViewHolder(view)
    }
}
