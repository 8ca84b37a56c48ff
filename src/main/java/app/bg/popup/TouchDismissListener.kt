/*
 * Dismisses the given FolderPopup when a touch lands outside it, after logging. It always returns
 * false, so no touch is consumed.
 */
package app.bg.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.codec.TextDecoder
import app.text.StringDecoder

class TouchDismissListener(val popup: FolderPopup) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(StringDecoder.decode(byteArrayOf(), 226), TextDecoder.decode(byteArrayOf(), 228))
            popup.dismiss()
        }
        return false
    }

}
