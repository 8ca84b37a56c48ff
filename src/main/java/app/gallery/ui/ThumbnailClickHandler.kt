/*
 * Opens a video preview dialog for the tapped thumbnail, using the path of the item at that
 * position in the activity's list.
 */
package app.gallery.ui

import android.view.View
import app.core.text.codec.internal.StringDecoder
import app.ui.base.BaseRecyclerAdapter
import app.gallery.data.entity.MediaItem
import app.album.guide.VideoPreviewDialogFragment
import org.lanbetec.preview.PreviewActivity

/**
 * Thumbnail click listener that opens the preview dialog for the clicked item.
 */
class ThumbnailClickHandler(private val previewState: PreviewActivity)
    : BaseRecyclerAdapter.OnItemClickListener<MediaItem> {

    override fun onItemClick(view: View, position: Int, obj: MediaItem) {
        // The item is looked up by position in previewState.items rather than taken from obj, and
        // both !! operators throw if the list or its path is null.
        VideoPreviewDialogFragment(
            previewState.items!![position].path!!
        ).show(previewState.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 37))
    }
}
