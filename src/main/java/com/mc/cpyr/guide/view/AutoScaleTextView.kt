/*
 * Shrinks the view's font size so its text fits the width left after padding. Width changes and
 * text changes both call resizeTextToFit. It keeps the current size when the text already fits.
 * Otherwise it binary-searches between the current size and minTextSize and applies the lower
 * bound.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import protect.strings.core.codec.impl.StringDecoder
import protect.text.core.codec.TextDecoder

class AutoScaleTextView(context: Context) : AppCompatTextView(context, null) {

    @JvmField
    var minTextSize = 0f

    fun resizeTextToFit(content: String?, maxWidth: Int) {
        // A zero width, as before layout, or empty text leaves the size unchanged.
        if (maxWidth <= 0 || content.isNullOrEmpty()) {
            return
        }
        var availableWidth = maxWidth - paddingLeft - paddingRight
        Log.d(
            StringDecoder.decode(byteArrayOf(), 224), TextDecoder.decode(byteArrayOf(), 154) + availableWidth
        )
        val textWidth: Float? = paint.measureText(content)
        if (textWidth!! <= availableWidth.toFloat()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            return
        }
        // i is the upper bound and j the lower bound; each loop step halves the gap, so 40 and 10
        // converge in seven steps.
        var i = textSize
        var j = minTextSize
        Log.d(
            TextDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 223)
                    + i + TextDecoder.decode(byteArrayOf(), 101) + j
        )
        // Binary search between the two bounds until they are within half a pixel
        while (i - j > 0.5f) {
            val h = (i + j) / 2
            val midWidth: Float? = TextPaint(paint).apply { textSize = h }.measureText(content)
            // For example, with bounds 40 and 10, a width at size 25 that reaches the available
            // width makes 25 the new upper bound.
            if (midWidth!! >= availableWidth.toFloat()) {
                i = h
            } else {
                j = h
            }
        }
        Log.d(StringDecoder.decode(byteArrayOf(), 177), TextDecoder.decode(byteArrayOf(), 139) + j)
        // The lower bound is applied, so the result is never below minTextSize.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, j)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Height-only changes skip resizing.
        if (w != oldw) {
            resizeTextToFit(text.toString(), w)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        resizeTextToFit(text.toString(), width)
    }

    fun setMinTextSize(size: Float) {
        minTextSize = size
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 118)
        }
    }
}
