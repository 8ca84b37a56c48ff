/*
 * A LinearLayout that claims touch gestures itself instead of passing them on. Returning true for
 * ACTION_DOWN keeps the rest of the gesture coming to this view. The down, move, up, cancel and
 * outside actions are each consumed and logged with their own tag and message. Move entries also
 * include the touch coordinates. Any other action falls back to LinearLayout's default handling,
 * and intercept requests are passed straight to the parent implementation.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

import oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0

class TouchLayout(context: Context) : LinearLayout(context) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(
                    o0O00OO0.oO00Oo(byteArrayOf(), 46),
                    o0O00OO0.oO00Oo(byteArrayOf(), 191)
                )
                true
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(
                    oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 65),
                    oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 103)
                            + event.x + o0O00OO0.oO00Oo(byteArrayOf(), 164) + event.y
                )
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(
                    oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 10),
                    oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 83)
                )
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(
                    o0O00OO0.oO00Oo(byteArrayOf(), 201),
                    oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 103)
                )
                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(
                    o0O00OO0.oO00Oo(byteArrayOf(), 15),
                    o0O00OO0.oO00Oo(byteArrayOf(), 168)
                )
                true
            }
            else -> {
                // Pointer-down and other unlisted actions get the default result.
                super.onTouchEvent(event)
            }
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
