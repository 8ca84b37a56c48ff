package app.gallery.ui

import android.view.View
import app.gallery.task.ImageSelection
import org.lanbetec.preview.PreviewActivity
import support.text.TextDecoder

/**
 * Click listener that shows a dialog whose first action passes the current preview item
 * to the file manager.
 */
class ConfirmClickListener(private val state: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        state.showDialog(
            TextDecoder.decode(byteArrayOf(), 55),
            {
                ImageSelection.getInstance().removeItem(state.items!![state.currentIndex])
            },
            {}
        )
    }
}
