/*
 * Touch interceptor that dismisses the info popup when a touch lands outside it.
 */
package app.wallpaper.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.common.text.codec.impl.StringCodec

class PopupDismissTouchListener(private val mine: ImageInfoPopup) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(StringCodec.decode(byteArrayOf(), 35), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 17))
            mine.dismiss()
        }
        // Returning false leaves every event to the popup's default handling.
        return false
    }

}
