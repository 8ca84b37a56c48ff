package app.gallery.ui2

import album.photo.viewer.GalleryController
import android.view.View
import app.network.SizeFormatter

class DeleteItemListener(val host: GalleryController) : View.OnClickListener {
    override fun onClick(v: View) {
        val entity = host.photoList.get(host.currentIndex)
        val path = entity.path
        SizeFormatter.delete(path)
        host.photoList.removeAt(host.currentIndex)
        GalleryController.getAdapter(host).setData(host.photoList)
        GalleryController.getAdapter(host).notifyDataSetChanged()
    }
}
