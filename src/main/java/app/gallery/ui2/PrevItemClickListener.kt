/*
 * Moves the gallery back one page, clamping at 0 so a tap on the first page stays there. Like the
 * next-page handler, it sets the drag state to NONE before smooth-scrolling.
 */
package app.gallery.ui2

import android.view.View
import app.databinding.GalleryFragment
import album.photo.viewer.GalleryController

class PrevItemClickListener(private val gallery: GalleryController) : View.OnClickListener {
    override fun onClick(v: View?) {
        var currentPage = gallery.currentPage
        currentPage -= 1
        if (currentPage < 0) {
            currentPage = 0
        }
        gallery.currentPage = currentPage
        gallery.dragState = GalleryController.GalleryDrag.NONE
        val fragment = gallery.binding as GalleryFragment
        fragment.recyclerView.smoothScrollToPosition(currentPage)
    }
}
