/*
 * Turns a tap on a gallery item into a selection change on the owning preview.
 */
package app.gallery.ui

import android.view.View
import app.proxy.cache.EventDispatcher
import app.ui.base.BaseRecyclerAdapter
import app.gallery.ui.model.GalleryItem
import app.protect.string.codec.StringDecoder
import media.viewer.gallery.GalleryPreview

class ItemSelectListener(private val owner: GalleryPreview) : BaseRecyclerAdapter.OnItemClickListener<GalleryItem> {
    /**
     * 条目被点击
     *
     * @param view     点击的View
     * @param position 点击的条目的位置
     * @param item     点击的条目数据
     */
    override fun onItemClick(view: View, position: Int, item: GalleryItem) {
        // Tapping the already selected position does nothing; only a different position logs a
        // message and moves the selection.
        if (GalleryPreview.getLayoutManager(owner).selectedPosition != position) {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 149))
            GalleryPreview.selectPosition(owner, position)
        }
    }
}
