/*
 * A vertical slider view that paints a rounded track, a fill rising from the bottom and a circular
 * thumb. Progress is an integer clamped to 0..max, where max is 255 or 10 depending on a boolean
 * styled attribute read once in init. Dragging or releasing maps the touch y to progress through
 * setProgressFromY, which also notifies the registered callback. applyProgress and setProgress set
 * the value without notifying. Each path recomputes maxProgress from binaryMode before using it,
 * so no call order is needed.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.vellafen.sceneslib.R
import toolkit.ui.util.display.dpToPx

class VSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val binaryMode: Boolean
    private var progress: Int = 0
    private var maxProgress = 0
    /**
     * Width of the track and the fill, which are centred horizontally in the view.
     */
    private val barWidth: Int = context.dpToPx(13)
    private val backgroundColor: Int = Color.parseColor(
        oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 89)
    )
    private val progressColor: Int = Color.parseColor(
        oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 29)
    )
    private val thumbColor: Int = Color.parseColor(
        oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 189)
    )
    private var progressCallback: ProgressCallback? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VSeekBar)
        // 为 true 时最大进度为 255，否则为 10
        binaryMode = array.getBoolean(R.styleable.VSeekBar_seek_bar_boolean, false)
        array.recycle()
    }

    /**
     * Only touch input reaches this path. The callback gets the argument as passed, and
     * setProgressFromY already keeps it inside 0..max.
     */
    private fun setProgress2(process: Int) {
        applyProgress(process)
        progressCallback?.onProgress(process)
    }

    fun applyProgress(process: Int) {
        this.maxProgress = if (binaryMode) 255 else 10
        this.progress = if (process >= maxProgress){
            maxProgress
        } else if (process <= 0){
            0
        } else{
            process
        }
        invalidate()
    }

    /**
     * The inverted y makes the bottom edge 0 and the top edge max. For example, with height 200, y
     * 50 and max 10: (200 - 50) / 200 * 10 = 7.5, which is truncated to 7.
     */
    fun setProgressFromY(y: Float) {
        this.maxProgress = if (binaryMode) 255 else 10
        val clampY = if (y < 0) 0f else if (y > height) height.toFloat() else y
        setProgress2((height - clampY).div(height).times(maxProgress).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.run {
            // 背景
            val radius: Float = this@VSeekbar.width.toFloat() / 2
            // 背景左边距，居中
            var width = (this@VSeekbar.width - barWidth) / 2
            var rectf = RectF(width.toFloat(), 0f, (this@VSeekbar.width - width).toFloat(), this@VSeekbar.height.toFloat())
            paint.color = backgroundColor
            drawRoundRect(rectf, radius, radius, paint)

            // 进度条
            this@VSeekbar.maxProgress = if (binaryMode) 255 else 10
            width = (this@VSeekbar.width - barWidth) / 2
            paint.color = progressColor
            val left = width.toFloat()
            val right = (this@VSeekbar.width - width).toFloat()
            // This is the top of the fill. With progress 5, max 10 and height 200, it is 100, so
            // the lower half is filled.
            val t = this@VSeekbar.height - progress.toFloat().div(maxProgress).times(this@VSeekbar.height)
            val b = this@VSeekbar.height.toFloat()
            rectf = RectF(left, t, right, b)
            // The fill is drawn only when it is taller than the corner radius. Shorter fills are
            // skipped entirely.
            if (t < this@VSeekbar.height - radius) {
                drawRoundRect(rectf, radius, radius, paint)
            }

            //滑块
            this@VSeekbar.maxProgress = if (!binaryMode) 10 else 255
            val r = this@VSeekbar.width / 2
            val cx = this@VSeekbar.width / 2
            // This keeps the whole circle inside the view. With width 40 (r = 20) and height 200:
            // progress 10 gives a raw 0, clamped to 20. Progress 5 gives 100, shifted to 120.
            // Progress 1 gives 180, which is above 160 and so is pinned to 180.
            var cy = this@VSeekbar.height - progress.toFloat().div(maxProgress).times(this@VSeekbar.height)
            if (cy <= r) {
                cy = r.toFloat()
            } else if (cy > r && cy <= this@VSeekbar.height - r * 2){
                cy += r
            } else {
                cy = (this@VSeekbar.height - r).toFloat()
            }
            paint.color = thumbColor
            drawCircle(cx.toFloat(), cy, r.toFloat(), paint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        maxProgress = if (binaryMode) 255 else 10
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时不更新进度
            }
            MotionEvent.ACTION_MOVE -> {
                setProgressFromY(event.y)
            }
            MotionEvent.ACTION_UP -> {
                setProgressFromY(event.y)
            }
        }
        // The event is consumed while the touch is above the bottom edge. A null event also
        // returns true.
        return event?.y?.run { this < height } ?: true
    }

    fun setOnProgressCallback(callback: ProgressCallback) {
        this.progressCallback = callback
    }

    /**
     * This behaves like applyProgress and does not notify the callback.
     */
    fun setProgress(process: Int) {
        applyProgress(process)
        invalidate()
    }
}
