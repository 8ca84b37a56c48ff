/*
 * Lets one optional listener learn the width and height the parent offered each time this layout
 * is measured; set it through the field or the setter.
 */
package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CameraMeasureFrameLayout : FrameLayout {

    @JvmField
    var measureListener: OnMeasureListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Passes the sizes from the specs, not the measured size, so values can differ from the
        // final layout size; without a listener nothing is called.
        measureListener?.onMeasured(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
    }

    fun setOnMeasureListener(listener: OnMeasureListener?) {
        measureListener = listener
    }

    fun interface OnMeasureListener {
        fun onMeasured(width: Int, height: Int)
    }
}
