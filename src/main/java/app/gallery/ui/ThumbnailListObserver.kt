/*
 * Feeds each observed list into a lazily created album fragment.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.album.guide.CleanupAlbumFragment
import app.gallery.ui.model.GalleryItem
import media.viewer.gallery.GalleryPreview

/**
 * 首次收到数据时创建相册页面，并刷新其列表
 */
class ThumbnailListObserver<T>(private val owner: GalleryPreview) : Observer<List<GalleryItem>> {

    override fun onChanged(value: List<GalleryItem>) {

        // Only the first value creates the fragment; later values reuse it.
        if (owner.albumFragment == null) {
            owner.albumFragment = CleanupAlbumFragment()
            owner.albumFragment!!.itemClickListener = PreviewItemBinder(this)
        }

        owner.albumFragment?.let { fragment ->
            fragment.items.clear()
            fragment.items.addAll(value)
            fragment.adapter.items = fragment.items
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
