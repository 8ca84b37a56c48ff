/*
 * Scales one fixed-size child to fill this container's width. When state is 4 and both content
 * sizes are positive, onMeasure derives scale from the inner width. It sizes the container to the
 * scaled content height and measures the child at exactly contentWidth by contentHeight. onLayout
 * then centres the child at that size and applies scale. Otherwise both passes are plain
 * FrameLayout, and onLayout reads the scale left by the last onMeasure.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

import appcore.text.codec.runtime.StringDecoder

class AdContainerLayout(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 210)
        }
    }

    /**
     * Only the value 4 turns on fixed-size mode.
     */
    var state = 0

    var contentWidth: Int = 0
    var contentHeight: Int = 0

    var scale: Float = 1f

    val isFixedSizeMode: Boolean
        get() = state == 4 && contentWidth > 0 && contentHeight > 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isFixedSizeMode) {
            val verticalFixedChildView = getChildAt(0) ?: return
            val ownerWidth = right - left
            val ownerHeight = bottom - top
            val ownerWidthInner = ownerWidth - paddingStart - paddingEnd
            val ownerHeightInner = ownerHeight - paddingTop - paddingBottom
            // Half of content minus inner size, truncated toward zero. For example, content
            // 360x640 in a 1080x1920 box without padding gives -360 and -640, placing the child at
            // 360..720 by 640..1280, where scale 3 about its default centre pivot fills the box.
            val extraWidth = (contentWidth - ownerWidthInner) / 2
            val extraHeight = (contentHeight - ownerHeightInner) / 2

            val childLeft = -extraWidth + paddingStart
            val childRight = ownerWidth + extraWidth - paddingEnd
            val childTop = -extraHeight + paddingTop
            val childBottom = ownerHeight + extraHeight - paddingBottom

            verticalFixedChildView.scaleX = scale
            verticalFixedChildView.scaleY = scale
            verticalFixedChildView.layout(childLeft, childTop, childRight, childBottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isFixedSizeMode) {
            val verticalFixedChildView = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val ownerWidthInner = widthSize - paddingStart - paddingEnd
            scale = ownerWidthInner.toFloat() / contentWidth
            val ownerHeightInner = (contentHeight * scale).toInt()

            val ownerHeight = ownerHeightInner + paddingTop + paddingBottom

            setMeasuredDimension(widthSize, ownerHeight)
            verticalFixedChildView
                .measure(
                    MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
                )

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
