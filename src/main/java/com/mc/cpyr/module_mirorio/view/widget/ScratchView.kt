/*
 * Scratch-card view: a background bitmap from the outter_bg attribute is drawn, then a full-size
 * mask bitmap over it. Touches extend one Path, and each onDraw strokes the whole path into the
 * mask with DST_OUT, clearing pixels so the background shows through. onMeasure recreates the
 * mask, yet the kept path restores every scratch on the next draw. onMeasure must run before
 * onDraw, which dereferences the mask.
 */
package com.mc.cpyr.module_mirorio.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.lib.common.base.util.log.AppLog as LogFactory
import com.mc.cpyr.module_mirorio.R

import oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0

/**
 * ScratchView
 * 刮刮卡
 */
class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {
    /**
     * Last touch point, updated on every move event, so the 3-pixel test compares consecutive
     * events rather than the last point added to the path.
     */
    private var lastX = 0
    private var lastY = 0
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private val paint = Paint()
    /**
     * Holds every scratch stroke for the life of the view and is never reset, so scratches survive
     * mask recreation.
     */
    private val path = Path()
    private var backgroundBitmap: Bitmap? = null

    private val log
        get() = LogFactory.getLogger(ScratchView::class.java.simpleName)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ScratchView)
        val bkDrawable = ta.getDrawable(R.styleable.ScratchView_outter_bg)
        val bkBitmap: Bitmap? = bkDrawable?.let {
                val iw = bkDrawable.intrinsicWidth
                val ih = bkDrawable.intrinsicHeight
                if (bkDrawable is BitmapDrawable) {
                    bkDrawable.run {
                        if (iw == intrinsicWidth && ih == intrinsicHeight) {
                            bitmap
                        } else {
                            Bitmap.createScaledBitmap(bitmap, iw, ih, true)
                        }
                    }
                } else {
                    // Other drawables are rasterised at their intrinsic size, then given back
                    // their original bounds so the drawable is left as it was found.
                    val bound = bkDrawable.bounds
                    val bitmap: Bitmap = Bitmap.createBitmap(iw, ih, Bitmap.Config.ARGB_8888)
                    bkDrawable.setBounds(0, 0, iw, ih)
                    bkDrawable.draw(Canvas(bitmap))
                    bkDrawable.setBounds(bound.left, bound.top, bound.right, bound.bottom)
                    bitmap
                }
            }

        backgroundBitmap = bkBitmap
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // DST_OUT erases mask pixels under the stroke, and redrawing the full path each frame
        // changes nothing already cleared.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        maskCanvas?.let {
            it.drawPath(path, paint)
        }
        canvas?.run {
            drawBitmap(maskBitmap!!, 0f, 0f, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A fresh transparent mask sized to the measured view replaces any earlier one.
        maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // Strokes are 80 px wide with round caps, so a touch at x=100 clears roughly x=60 to
            // x=140.
            strokeWidth = 80f
        }
        maskCanvas!!.drawColor(Color.parseColor(o0O00OO0.oO00Oo(byteArrayOf(), 114)))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                path.moveTo(lastX.toFloat(), lastY.toFloat())
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: previous x=10 and new x=13 give absX=3, so no segment is added, yet
                // lastX still becomes 13.
                val absX = Math.abs(x - lastX)
                val absY = Math.abs(y - lastY)
                if (absX > 3 || absY > 3) {
                    path.lineTo(x.toFloat(), y.toFloat())
                }
                lastX = x
                lastY = y
            }
        }
        invalidate()
        // Returning true for every event, ACTION_DOWN included, keeps the following MOVE events
        // coming to this view.
        return true
    }
}
