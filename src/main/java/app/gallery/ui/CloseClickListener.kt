package app.gallery.ui

import android.view.View
import org.lanbetec.preview.PreviewActivity

/** The preview's close button closes the page. */
class CloseClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
