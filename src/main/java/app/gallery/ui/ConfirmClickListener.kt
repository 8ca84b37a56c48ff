package app.gallery.ui

import android.view.View
import app.gallery.task.FileManager
import org.lanbetec.preview.PreviewActivity
import support.text.TextDecoder

/**
 * Click listener that shows a dialog whose first action passes the current preview item
 * to the file manager.
 */
class ConfirmClickListener(private val state: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        PreviewActivity.showDialog(
            state,
            TextDecoder.decode(byteArrayOf(), 55),
            {
                FileManager.getInstance().removeItem(state.items!![state.currentIndex])
            },
            {}
        )
    }
}
