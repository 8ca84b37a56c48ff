/*
 * Handles a tap on a folder tile: it reports an event built from the folder path, closes the
 * holding dialog, and then passes the tap outward.
 */
package app.album.guide

import android.view.View
import app.gallery.model.FolderItem
import app.storage4.EventTracker
import app.ui.base.BaseRecyclerAdapter
import app.support.outline.text.TextHelpers

class AlbumItemClickListener(val holder: CleanupAlbumFragment) :
    BaseRecyclerAdapter.OnItemClickListener<FolderItem> {
    override fun onItemClick(view: View, position: Int, item: FolderItem) {
        EventTracker.reportEvent(
            TextHelpers.concatDecoded(
                byteArrayOf(),
                13,
                StringBuilder(),
                item.path,
            )
        )

        holder.dismiss()

        // A folder with an empty cover still closes the dialog, but the tap goes no further. A
        // null listener drops the tap too.
        if (item.cover.isNotEmpty()) {
            holder.itemClickListener?.onItemClick(
                view, position, item
            )
        }
    }
}
