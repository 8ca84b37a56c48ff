/*
 * Closes the owning preview activity whenever the attached view is clicked.
 */
package app.gallery.ui

import android.view.View
import org.lanbetec.preview.PreviewActivity

class BackClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
