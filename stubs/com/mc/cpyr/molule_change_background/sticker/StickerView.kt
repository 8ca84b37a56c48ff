// Stand-in for the sticker-view library (StickerView/DrawableSticker; not served by Maven Central):
// a FrameLayout that draws the stickers added to it over its children. Only the members the editor calls.
package com.mc.cpyr.molule_change_background.sticker

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import app.changebg.sticker.DrawableSticker

class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val stickers = ArrayList<Pair<DrawableSticker, Int>>()

    /** Locked: stickers can't be touched. */
    var locked = false

    /** Constrained: stickers stay inside the view. */
    var constrained = false

    var currentSticker: DrawableSticker? = null

    init {
        setWillNotDraw(false)
    }

    /** Adds [sticker]; [position] 1 centres it in the view (the library's Position.CENTER). */
    fun addSticker(sticker: DrawableSticker, position: Int): StickerView {
        stickers.add(sticker to position)
        currentSticker = sticker
        invalidate()
        return this
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for ((sticker, position) in stickers) {
            val w = sticker.drawable.intrinsicWidth.coerceAtLeast(0)
            val h = sticker.drawable.intrinsicHeight.coerceAtLeast(0)
            val left = if (position == 1) (width - w) / 2 else 0
            val top = if (position == 1) (height - h) / 2 else 0
            sticker.drawable.setBounds(left, top, left + w, top + h)
            sticker.drawable.draw(canvas)
        }
    }
}
