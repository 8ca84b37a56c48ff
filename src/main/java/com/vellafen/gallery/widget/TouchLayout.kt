/*
 * A LinearLayout that claims touch gestures on itself and logs each phase. Down, move, up, cancel
 * and outside events each write a debug log and return true; a move also logs the pointer's x and
 * y. Any other action goes to the standard LinearLayout handling.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import app.util.text.codec.strings.StringDecoder
import shared.text.TextDecoder

class TouchLayout(context: Context?, attrs: AttributeSet) : LinearLayout(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event has a null action, so it matches no branch and falls to else.
        return when (event?.action){
            // Returning true on down makes this view the target for the rest of the gesture, so
            // later move and up events reach it.
            MotionEvent.ACTION_DOWN -> {
                Log.d(TextDecoder.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 39))
                true
            }
            // The coordinates are relative to this view, and a log line is written for every move
            // event delivered.
            MotionEvent.ACTION_MOVE -> {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 154),
                    TextDecoder.decode(byteArrayOf(), 223) + event.x +
                            StringDecoder.decode(byteArrayOf(), 59) + event.y
                )
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 215))
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 81), TextDecoder.decode(byteArrayOf(), 38))
                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 91), TextDecoder.decode(byteArrayOf(), 190))
                true
            }
            else->{
                // Other actions, such as extra pointers going down or up, get the default result.
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * This passes the flag on unchanged.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
