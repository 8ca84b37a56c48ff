/*
 * Button that draws its text and one side drawable as a horizontally centered pair.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class DrawableCenterButton(context: Context, attrs: AttributeSet) :
    AppCompatButton(context, attrs) {
    // Shifts the text and its side drawable so that both are centered together.
    override fun onDraw(canvas: Canvas) {
        val compoundDrawables = compoundDrawables
        var drawableLeft: Drawable?
        if (compoundDrawables != null) {
            drawableLeft = compoundDrawables[0]
            // Uses the left drawable and falls back to the right one; with neither, only the text
            // width and padding count.
            drawableLeft = drawableLeft ?: compoundDrawables[2]
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableLeft?.intrinsicWidth ?: 0
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // Example: width 200, text 60, drawable 24 and padding 8 give a body of 92, a right
            // padding of 108 and a 54 px shift, so the pair spans 54 to 146.
            setPadding(0, 0, (width - bodyWidth).toInt(), 0)
            val left = (width - bodyWidth) / 2
            canvas.translate(left, 0f)
        }
        super.onDraw(canvas)
    }
}
