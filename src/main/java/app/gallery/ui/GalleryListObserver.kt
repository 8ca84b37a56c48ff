/*
 * Replaces the preview's media list with each observed list, then gives it to the preview and
 * thumbnail adapters and fully redraws both.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.ui.model.GalleryItem
import media.viewer.gallery.GalleryPreview

/**
 * 替换媒体列表并刷新两个适配器
 */
class GalleryListObserver<T>(private val owner: GalleryPreview) : Observer<List<GalleryItem>> {


    override fun onChanged(value: List<GalleryItem>) {

        owner.mediaList.clear()
        owner.mediaList.addAll(value)
        // Runs after the refill, so this hook sees the new contents.
        GalleryPreview.onMediaListChanged(owner)
        GalleryPreview.getPreviewAdapter(owner).items = owner.mediaList
        GalleryPreview.getThumbnailAdapter(owner).items = owner.mediaList
        GalleryPreview.getPreviewAdapter(owner).notifyDataSetChanged()
        GalleryPreview.getThumbnailAdapter(owner).notifyDataSetChanged()
    }
}
