/*
 * Closes the host gallery screen when the attached view is clicked.
 */
package app.gallery.ui2

import album.photo.viewer.GalleryController
import android.view.View

class FinishListener(
    val activity: GalleryController
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
