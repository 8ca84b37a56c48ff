package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.listener2.DialogListener
import app.ui.listener2.ViewStateListener
import popup.layout.PopupLayoutSpec
import popup.layout.PopupState
import popup.util.AnchorLocator

/**
 * 高亮引导：在页面上盖一层半透明遮罩，挖出目标控件所在的区域，并在它旁边摆放引导组件。
 * 点目标区域回调 [ViewStateListener.onSelect] (true)，点别处回调 (false)，
 * 允许点外部关闭时随之关闭；显示、关闭时回调 [DialogListener]。
 */
class Guide private constructor(private val builder: Builder) {

    private var maskView: MaskView? = null

    val isShowing: Boolean get() = maskView != null

    fun show(activity: Activity) {
        if (maskView != null) return
        val target = builder.config.anchorView ?: return
        val hole = AnchorLocator.computeAnchorRect(target, builder.config.offsetX, builder.config.offsetY)
        hole.inset(-builder.highlightPadding, -builder.highlightPadding)
        val mask = MaskView(activity, hole)
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { spec ->
            spec.createView(inflater)?.let { mask.addComponent(it, spec.getGravity()) }
        }
        (activity.window.decorView as ViewGroup).addView(
            mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        maskView = mask
        builder.visibilityListener?.onConfirm()
    }

    fun dismiss() {
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
        builder.visibilityListener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context, private val hole: Rect) : FrameLayout(context) {

        private val gravities = HashMap<View, Int>()
        private val dimPaint = Paint().apply { color = Color.argb(builder.config.alpha, 0, 0, 0) }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        fun addComponent(view: View, gravity: Int) {
            gravities[view] = gravity
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val w = child.measuredWidth
                val h = child.measuredHeight
                if (gravities[child] == Gravity.TOP) {
                    child.layout(hole.left, hole.top - h, hole.left + w, hole.top)
                } else {
                    child.layout(hole.left, hole.bottom, hole.left + w, hole.bottom + h)
                }
            }
        }

        override fun onDraw(canvas: Canvas) {
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
            if (!builder.overlayTarget) {
                val corner = builder.highlightCorner.toFloat()
                canvas.drawRoundRect(RectF(hole), corner, corner, clearPaint)
            }
            canvas.restoreToCount(layer)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (hole.contains(event.x.toInt(), event.y.toInt())) {
                    builder.targetClickListener?.onSelect(builder.config.anchorView ?: this, true)
                } else {
                    builder.targetClickListener?.onSelect(this, false)
                    if (builder.config.touchable) dismiss()
                }
            }
            return true
        }
    }

    class Builder {
        /** 遮罩透明度、外部点击、偏移和目标控件 */
        val config = PopupState()
        internal var highlightCorner = 0
        internal var highlightPadding = 0
        internal var overlayTarget = false
        internal var visibilityListener: DialogListener? = null
        internal var targetClickListener: ViewStateListener? = null
        internal val components = ArrayList<PopupLayoutSpec>()

        fun setTargetView(view: View) = apply { config.anchorView = view }

        fun setAlpha(alpha: Int) = apply { config.alpha = alpha }

        fun setHighlightCorner(px: Int) = apply { highlightCorner = px }

        fun setHighlightPadding(px: Int) = apply { highlightPadding = px }

        /** true 时遮罩也盖住目标控件（不挖空） */
        fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

        fun setOnVisibilityChangedListener(listener: DialogListener) = apply { visibilityListener = listener }

        fun setOnTargetClickListener(listener: ViewStateListener) = apply { targetClickListener = listener }

        fun addComponent(component: PopupLayoutSpec) = apply { components.add(component) }

        fun createGuide(activity: Activity): Guide = Guide(this)
    }
}
