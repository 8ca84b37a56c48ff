/*
 * Marks the activity as editing on each touch-down and returns false so the event still reaches
 * the view's own handling.
 */
package app.changebg.edit.handler

import android.view.MotionEvent
import android.view.View
import app.background.edit.BackgroundEditActivity

internal class StickerTouchListener(
    private val activity: BackgroundEditActivity,
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            activity.isEditing = true
        }
        return false
    }
}
