/*
 * Clips a CardView's drawing to a rounded rectangle whose four corner radii come from XML
 * attributes, each 0 unless set. The radii are read once at construction; each draw rebuilds the
 * path from the current drawing rect and clips to it before the card draws.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.shared.common.R

class RadiusCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {
    private val path = Path()
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomLeftRadius: Float
    private val bottomRightRadius: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        topLeftRadius = a.getDimension(R.styleable.RadiusCardView_topLeftRadius, 0f)
        topRightRadius = a.getDimension(R.styleable.RadiusCardView_topRightRadius, 0f)
        bottomLeftRadius = a.getDimension(R.styleable.RadiusCardView_bottomLeftRadius, 0f)
        bottomRightRadius = a.getDimension(R.styleable.RadiusCardView_bottomRightRadius, 0f)
        // The typed array must be released once all four dimensions are read.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // Radii go in (x, y) pairs clockwise from top-left, so bottom-right precedes bottom-left
        // here.
        path.addRoundRect(
            rectF, floatArrayOf(
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            ), Path.Direction.CW
        )
        // Clipping before super.onDraw cuts the card's own drawing at the corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    val rectF: RectF
        get() {
            // A new rect is built on every read, from getDrawingRect, which includes the scroll
            // offset.
            val r = Rect()
            getDrawingRect(r)
            return RectF(r)
        }
}
