/*
 * Dismisses the sort popup on an outside touch and never consumes the event.
 */
package app.cleanup.popup

import android.view.MotionEvent
import android.view.View

class OutsideTouchListener(val popup: SortPopupWindow) : View.OnTouchListener {

	override fun onTouch(view: View, event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss()
		}
		return false
	}
}
