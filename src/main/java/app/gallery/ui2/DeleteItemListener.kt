/*
 * Deletes the file behind the current gallery page, removes that entry from the host's list at the
 * same index, and then refreshes the adapter with the shortened list.
 */
package app.gallery.ui2

import album.photo.viewer.GalleryController
import android.view.View
import app.storage.util.FileUtil

class DeleteItemListener(val host: GalleryController) : View.OnClickListener {
    override fun onClick(v: View) {
        val entity = host.mediaList.get(host.currentPage)
        val path = entity.path
        FileUtil.delete(path)
        host.mediaList.removeAt(host.currentPage)
        host.adapter.updateData(host.mediaList)
        host.adapter.notifyDataSetChanged()
    }
}
